// Stand-in for Minecraft's MultiBufferSource (see stubs/README.md): plain, not the game.
package net.minecraft.client.renderer;

/**
 * No methods; Minecraft's hands out buffers by render type.
 */
public interface MultiBufferSource {
}
