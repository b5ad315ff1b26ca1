// Stand-in for Minecraft's ParticleRenderType (see stubs/README.md): plain, not the game.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType f_107431_ = new ParticleRenderType() {};
}
