// Stand-in for Minecraft's CreativeModeTab (see stubs/README.md): plain, not the game.
package net.minecraft.world.item;

public class CreativeModeTab {
}
