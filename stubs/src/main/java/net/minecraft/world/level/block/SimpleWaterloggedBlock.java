// Stand-in for Minecraft's SimpleWaterloggedBlock (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
