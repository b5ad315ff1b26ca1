// Stand-in for Minecraft's SoundEvents (see stubs/README.md): plain, not the game.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11678_ = new SoundEvent();
}
