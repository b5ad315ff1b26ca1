// Stand-in for Minecraft's FlowingFluid (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean falling) {
        return m_76145_();
    }

    public int m_6718_(LevelReader level) {
        // Fixed 5 here; the game's water gives 4.
        return 5;
    }
}
