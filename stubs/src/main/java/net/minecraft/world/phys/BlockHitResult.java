// Stand-in for Minecraft's BlockHitResult (see stubs/README.md): plain, not the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
    /**
     * Drops all arguments; the game's BlockHitResult keeps them.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
    }
}
