// Stand-in for Minecraft's Inventory (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public int f_35977_;

    public Inventory() {
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    // fills matching stacks first, then empty slots; what fits is taken from the stack
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            ItemStack slot = items[i];
            // Only item and damage are compared, not tags, and slots are checked in order; the
            // game tries the selected slot first.
            if (slot.m_150930_(stack.m_41720_()) && slot.m_41773_() == 0 && stack.m_41773_() == 0) {
                int moved = Math.min(stack.m_41613_(), stack.m_41720_().m_41459_() - slot.m_41613_());
                if (moved > 0) {
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                }
            }
        }
        for (int i = 0; i < items.length && !stack.m_41619_(); i++) {
            if (items[i].m_41619_()) {
                items[i] = stack.m_41777_();
                stack.m_41774_(stack.m_41613_());
            }
        }
        return stack.m_41619_();
    }
}
