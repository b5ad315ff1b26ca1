// Stand-in for Minecraft's ItemLike (see stubs/README.md): plain, not the game.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_();
}
