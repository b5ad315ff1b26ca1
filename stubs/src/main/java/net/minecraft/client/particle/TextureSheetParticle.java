// Stand-in for Minecraft's TextureSheetParticle (see stubs/README.md): plain, not the game.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends SingleQuadParticle {
    /**
     * Holds a texture location here, not an atlas sprite as in Minecraft.
     */
    protected ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        super(level, x, y, z, dx, dy, dz);
    }

    public void m_108335_(SpriteSet sprites) {
        sprite = sprites.textures().get(f_107223_.m_188503_(sprites.textures().size()));
    }
}
