// Stand-in for Minecraft's Items (see stubs/README.md): plain, not the game.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42417_ = new Item(new Item.Properties());
    public static final Item BREAD = new Item(new Item.Properties().food(5));
}
