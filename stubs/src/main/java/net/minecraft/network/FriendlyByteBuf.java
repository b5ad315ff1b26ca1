// Stand-in for Minecraft's FriendlyByteBuf (see stubs/README.md): plain, not the game.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Wraps a ByteBuf; Minecraft's extends ByteBuf.
 */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeFloat(float f) {
        source.writeFloat(f);
        return this;
    }

    public float readFloat() {
        return source.readFloat();
    }
}
