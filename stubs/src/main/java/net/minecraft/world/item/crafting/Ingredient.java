// Stand-in for Minecraft's Ingredient (see stubs/README.md): plain, not the game.
package net.minecraft.world.item.crafting;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient();
}
