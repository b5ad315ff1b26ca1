// Stand-in for Minecraft's MobEffectInstance (see stubs/README.md): plain, not the game.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private final int amplifier;

    /**
     * The three flags are dropped here; the game keeps them.
     */
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19564_() { return amplifier; }

    // counts one tick down; false once it has run out
    public boolean m_19552_() {
        return --duration > 0;
    }
}
