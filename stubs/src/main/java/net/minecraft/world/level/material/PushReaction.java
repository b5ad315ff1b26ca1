// Stand-in for Minecraft's PushReaction (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.material;

public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY }
