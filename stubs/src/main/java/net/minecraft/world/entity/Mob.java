// Stand-in for Minecraft's Mob (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    @Nullable
    public LivingEntity m_5448_() { return target; }

    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    // no blocks are ray-traced
    public boolean m_142582_(Entity other) {
        return true;
    }
}
