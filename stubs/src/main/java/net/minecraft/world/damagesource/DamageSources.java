// Stand-in for Minecraft's DamageSources (see stubs/README.md): plain, not the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;

public class DamageSources {
    private static final DamageSource GENERIC = new DamageSource(Holder.m_205709_(new DamageType("generic")));

    public DamageSource m_269425_() {
        return GENERIC;
    }
}
