/*
 * A particle that rises instead of falling. The constructor gives it a base upward speed, a random
 * lifetime and a random size. Each tick it speeds up vertically, damps its horizontal drift and
 * moves, and it removes itself when its lifetime runs out or when the flag checked at the end of
 * the tick is set. Provider builds each instance with the sprite set it was given.
 */
package com.example.examplemod.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class ReverseRainParticle extends TextureSheetParticle {

    protected ReverseRainParticle(
            ClientLevel level,
            double x,
            double y,
            double z,
            double xSpeed,
            double ySpeed,
            double zSpeed,
            SpriteSet spriteSet
    ) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);

        this.f_107215_ = xSpeed;
        // The 0.22 base is added to the spawn speed; StormReverseRainEffect passes 0.04 to 0.09,
        // giving 0.26 to 0.31.
        this.f_107216_ = 0.22D + ySpeed;
        this.f_107217_ = zSpeed;

        // lifetime
        this.f_107225_ = 30 + this.f_107223_.m_188503_(25);

        // small size
        this.f_107663_ = 0.08F + this.f_107223_.m_188501_() * 0.06F;

        // smooth movement
        this.f_172258_ = 0.99F;
        this.f_107226_ = 0.0F;

        this.m_108335_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // The current coordinates are copied into the previous-tick fields before moving, so the
        // frame between ticks can interpolate from them.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Post-increment compares the age before it grows: with the constructor's lifetime of 30
        // to 54, a lifetime of 30 removes the particle on the tick its age reads 30, after 30
        // moves.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        // slow fall up
        this.f_107216_ += 0.003D;

        // Vertical speed is raised before the move, so a particle spawned at 0.26 moves 0.263 on
        // its first tick and never slows upward.
        this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

        // Horizontal speed loses 1% per tick, leaving about 74% after 30 ticks.
        this.f_107215_ *= 0.99D;
        this.f_107217_ *= 0.99D;

        if (this.f_107218_) {
            this.m_107274_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * The particle type argument is ignored, so every particle this provider makes shares its one
     * sprite set.
     */
    public static class Provider
            implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(
                SimpleParticleType type,
                ClientLevel level,
                double x,
                double y,
                double z,
                double xSpeed,
                double ySpeed,
                double zSpeed
        ) {
            return new ReverseRainParticle(
                    level,
                    x,
                    y,
                    z,
                    xSpeed,
                    ySpeed,
                    zSpeed,
                    this.spriteSet
            );
        }
    }
}
