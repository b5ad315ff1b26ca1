// Stand-in for Minecraft's ItemDisplayContext (see stubs/README.md): plain, not the game.
package net.minecraft.world.item;

/**
 * Only NONE exists here; the game's enum has more contexts.
 */
public enum ItemDisplayContext { NONE }
