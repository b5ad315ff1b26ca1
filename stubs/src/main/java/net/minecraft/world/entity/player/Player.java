// Stand-in for Minecraft's Player (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public AbstractContainerMenu f_36096_ = new AbstractContainerMenu();
    /** Each component this player was sent or shown. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public Inventory m_150109_() { return inventory; }

    public void m_5661_(Component message, boolean actionBar) {
        // actionBar is ignored, so every message lands in the same list instead of being sent to
        // the client.
        messages.add(message);
    }

    // the selected inventory slot is the main hand
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.m_8020_(inventory.f_35977_) : super.m_6844_(slot);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.m_6836_(inventory.f_35977_, stack);
        } else {
            super.m_8061_(slot, stack);
        }
    }
}
