// Stand-in for Minecraft's DamageSource (see stubs/README.md): plain, not the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    public String m_19385_() {
        return type.m_203334_().m_269150_();
    }
}
