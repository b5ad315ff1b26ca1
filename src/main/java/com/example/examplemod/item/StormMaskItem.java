/*
 * Armor item fixed to the helmet slot with the shared storm mask material.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.ArmorItem;

public class StormMaskItem extends ArmorItem {
    public StormMaskItem(Properties properties) {
        super(StormMaskArmorMaterial.INSTANCE, ArmorItem.Type.HELMET, properties);
    }
}
