// Stand-in for Minecraft's LevelReader (see stubs/README.md): plain, not the game.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
