// Stand-in for Minecraft's SoundEvents (see stubs/README.md): plain, not the game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11678_ = new SoundEvent(new ResourceLocation("minecraft", "item.armor.equip_generic"));
}
