// Stand-in for Minecraft's Abilities (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
