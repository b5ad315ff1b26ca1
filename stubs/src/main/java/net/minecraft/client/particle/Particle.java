// Stand-in for Minecraft's Particle (see stubs/README.md): plain, not the game.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107218_;
    protected boolean removed;
    protected final RandomSource f_107223_ = RandomSource.m_216327_();
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_172258_;

    protected Particle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        this.level = level;
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107215_ = dx;
        f_107216_ = dy;
        f_107217_ = dz;
    }

    /**
     * Tick is abstract here, unlike Minecraft's Particle.tick, which ages the particle, applies
     * gravity and friction, and moves it.
     */
    public abstract void m_5989_();

    public void m_107274_() {
        removed = true;
    }

    public boolean m_107276_() {
        return !removed;
    }

    // adds, no collision
    public void m_6257_(double dx, double dy, double dz) {
        f_107212_ += dx;
        f_107213_ += dy;
        f_107214_ += dz;
    }

    public abstract ParticleRenderType m_7556_();
}
