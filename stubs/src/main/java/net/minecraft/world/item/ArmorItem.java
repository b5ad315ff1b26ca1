// Stand-in for Minecraft's ArmorItem (see stubs/README.md): plain, not the game.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }

    /**
     * Material and type are dropped; the game keeps both.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties);
    }
}
