// Stand-in for Minecraft's BlockPlaceContext (see stubs/README.md): plain, not the game.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    private final Level level;
    private final Player player;
    private final BlockPos pos;

    public BlockPlaceContext(Level level, Player player, BlockPos pos) {
        this.level = level;
        this.player = player;
        this.pos = pos;
    }

    public Level m_43725_() { return level; }
    public BlockPos m_8083_() { return pos; }

    // from the player's yRot: 0 SOUTH, 90 WEST, 180 NORTH, 270 EAST
    public Direction m_8125_() {
        int quarter = Math.floorMod((int) Math.floor(player.m_146908_() / 90.0F + 0.5F), 4);
        return new Direction[] {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST}[quarter];
    }
}
