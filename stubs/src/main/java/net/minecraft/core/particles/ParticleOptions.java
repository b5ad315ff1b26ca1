// Stand-in for Minecraft's ParticleOptions (see stubs/README.md): plain, not the game.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
