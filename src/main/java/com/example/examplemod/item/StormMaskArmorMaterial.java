/*
 * Describes the storm mask's armor material as a single shared object whose methods all return
 * constants. Both methods that take an armor type ignore it, so every type gets the same values.
 * The name string "vertin_mod:storm_mask" identifies the material.
 */
package com.example.examplemod.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public class StormMaskArmorMaterial implements ArmorMaterial {
    public static final StormMaskArmorMaterial INSTANCE = new StormMaskArmorMaterial();

    /**
     * Private so that INSTANCE stays the only object of this class.
     */
    private StormMaskArmorMaterial() {}

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Same value for every armor type, since the type argument is not read.
        return 3;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return 0;
    }

    @Override
    public int m_6646_() {
        return 0;
    }

    @Override
    public SoundEvent m_7344_() {
        return SoundEvents.f_11678_;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.f_43901_;
    }

    @Override
    public String m_6082_() {
        return "vertin_mod:storm_mask";
    }

    @Override
    public float m_6651_() {
        return 0.0F;
    }

    @Override
    public float m_6649_() {
        return 0.0F;
    }
}
