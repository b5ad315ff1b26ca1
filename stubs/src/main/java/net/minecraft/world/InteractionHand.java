// Stand-in for Minecraft's InteractionHand (see stubs/README.md): plain, not the game.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
