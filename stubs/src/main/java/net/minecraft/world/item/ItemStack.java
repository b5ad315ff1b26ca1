// Stand-in for Minecraft's ItemStack (see stubs/README.md): plain, not the game.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /**
     * Gives null for the empty stack, unlike Minecraft, whose getItem gives air for an empty
     * stack.
     */
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public int m_41773_() { return damage; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public boolean m_41614_() { return !m_41619_() && item.m_41472_(); }
    public void m_41774_(int n) { count -= n; }
    public void m_41769_(int n) { count += n; }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    // damage rises; at the item's durability the callback runs and the stack is used up
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike Minecraft, there is no client-side check and no Unbreaking roll.
        if (m_41619_() || item.m_41462_() <= 0 || entity instanceof Player p && p.m_150110_().f_35937_) {
            return;
        }
        damage += amount;
        if (damage >= item.m_41462_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }
}
