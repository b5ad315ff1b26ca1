// Stand-in for Minecraft's SoundEvent (see stubs/README.md): plain, not the game.
package net.minecraft.sounds;

public class SoundEvent {
}
