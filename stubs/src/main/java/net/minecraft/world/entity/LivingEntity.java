// Stand-in for Minecraft's LivingEntity (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    private DamageSource lastDamageSource;

    public LivingEntity(Level level) {
        super(level);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        // Any instance of the same effect is replaced outright; the game merges them, keeping the
        // higher amplifier or the longer duration.
        effects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public boolean m_21023_(MobEffect effect) { return hasEffect(effect); }

    public boolean hasEffect(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    // only an animation in the game
    public void m_21166_(EquipmentSlot slot) {
    }

    public boolean m_6469_(DamageSource source, float amount) {
        if (health <= 0.0F) {
            return false;
        }
        // The full amount is taken, with no armor, invulnerability time or Forge hurt events,
        // unlike the game.
        lastDamageSource = source;
        health = Math.max(0.0F, health - amount);
        return true;
    }

    public float getHealth() { return health; }

    @Nullable
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0.0F;
    }

    // effects count down
    @Override
    public void m_8119_() {
        effects.values().removeIf(e -> !e.m_19552_());
    }
}
