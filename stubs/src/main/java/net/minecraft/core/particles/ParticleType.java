// Stand-in for Minecraft's ParticleType (see stubs/README.md): plain, not the game.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
