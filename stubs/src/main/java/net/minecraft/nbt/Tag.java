// Stand-in for Minecraft's Tag (see stubs/README.md): plain, not the game.
package net.minecraft.nbt;

public interface Tag {
}
