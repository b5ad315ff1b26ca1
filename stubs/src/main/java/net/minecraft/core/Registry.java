// Stand-in for Minecraft's Registry (see stubs/README.md): plain, not the game.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<E> {
    Holder<E> m_246971_(ResourceKey<E> key);
}
