/*
 * Exercises the placed blocks through a Game. The spinning wheel must claim six parts, refuse to
 * place when any part is blocked, break as a whole with one drop, and keep water. The weather
 * pigeon must shield a five-by-five chunk square in its own dimension, spare player-placed blocks
 * inside that square when the storm clears them, and stop shielding once it is broken.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.SpinningWheelBlock;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.storm.StormEvents;
import com.example.examplemod.storm.StormPlacedBlocksData;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class BlocksTest {
    // placed at 0, 64, 0 by a player facing south: parts 0-2 run west to east, 3-5 above
    private static final List<BlockPos> PARTS = List.of(new BlockPos(-1, 64, 0), new BlockPos(0, 64, 0), new BlockPos(1, 64, 0),
            new BlockPos(-1, 65, 0), new BlockPos(0, 65, 0), new BlockPos(1, 65, 0));

    @Test
    void spinningWheelFillsSixPartsAndBreaksWhole() {
        Game g = new Game();
        // Stone in the top-east part makes the first placement fail: the centre stays air and the
        // stack keeps its one item.
        g.overworld.m_46597_(PARTS.get(5), Blocks.STONE.m_49966_());
        g.place(g.player, ModItems.SPINNING_WHEEL.get(), PARTS.get(1));
        assertTrue(g.overworld.m_46859_(PARTS.get(1)));
        assertEquals(1, g.player.m_21205_().m_41613_());

        g.overworld.m_46961_(PARTS.get(5), false);
        // The stack from place is still held, so this retries on the stone that place left under
        // the centre.
        g.player.useItemOn(InteractionHand.MAIN_HAND, PARTS.get(1).m_7495_(), Direction.UP);
        for (int part = 0; part < 6; part++) {
            assertEquals(part, g.overworld.m_8055_(PARTS.get(part)).m_61143_(SpinningWheelBlock.PART));
        }

        // Breaking a corner part, not the one that was clicked, must still remove all six parts
        // and drop a single item inside the 16-block box.
        g.player.destroyBlock(PARTS.get(3));
        PARTS.forEach(pos -> assertTrue(g.overworld.m_46859_(pos)));
        List<ItemEntity> drops = g.overworld.m_6443_(ItemEntity.class, new AABB(-8, 56, -8, 8, 72, 8), e -> true);
        assertEquals(1, drops.size());
        assertTrue(drops.get(0).m_32055_().m_150930_(ModItems.SPINNING_WHEEL.get()));

        // With every part filled with water, the new wheel must come out waterlogged.
        PARTS.forEach(pos -> g.overworld.m_46597_(pos, Blocks.WATER.m_49966_()));
        g.place(g.player, ModItems.SPINNING_WHEEL.get(), PARTS.get(1));
        assertTrue(g.overworld.m_8055_(PARTS.get(1)).m_61143_(SpinningWheelBlock.WATERLOGGED));
    }

    @Test
    void weatherPigeonProtectsTwoChunksAround() {
        Game g = new Game();
        g.place(g.player, ModItems.WEATHER_PIGEON.get(), new BlockPos(0, 64, 0));
        assertTrue(g.overworld.m_8055_(new BlockPos(0, 64, 0)).m_60713_(ModBlocks.WEATHER_PIGEON.get()));
        assertTrue(StormEvents.isWeatherPigeonProtected(g.player));
        // x 47 and z -32 lie in chunk (2, -2), which is two chunks from the pigeon's chunk (0, 0)
        // on each axis, so the player is still protected. x 48 is chunk 3 and falls outside.
        g.player.setPos(47.0, 64.0, -32.0);
        assertTrue(StormEvents.isWeatherPigeonProtected(g.player));
        g.player.setPos(48.0, 64.0, 0.5);
        assertFalse(StormEvents.isWeatherPigeonProtected(g.player));
        // These are the same coordinates but in the suitcase world, and a pigeon only counts in
        // its own dimension.
        g.player.m_8999_(g.suitcaseWorld, 0.5, 66.0, 0.5, 0.0F, 0.0F);
        assertFalse(StormEvents.isWeatherPigeonProtected(g.player));

        // a player-placed block two chunks away outlasts the storm's end, one three chunks away does not
        g.player.m_8999_(g.overworld, 0.5, 64.0, 0.5, 0.0F, 0.0F);
        // The suitcase at x 40 is in chunk 2 and survives destroyAll. The one at x 50 is in chunk
        // 3 and is cleared.
        g.place(g.player, ModItems.SUITCASE.get(), new BlockPos(40, 64, 0));
        g.place(g.player, ModItems.SUITCASE.get(), new BlockPos(50, 64, 0));
        StormPlacedBlocksData.get(g.overworld).destroyAll(g.server);
        assertTrue(g.overworld.m_8055_(new BlockPos(40, 64, 0)).m_60713_(ModBlocks.SUITCASE.get()));
        assertTrue(g.overworld.m_46859_(new BlockPos(50, 64, 0)));

        g.player.destroyBlock(new BlockPos(0, 64, 0));
        assertFalse(StormEvents.isWeatherPigeonProtected(g.player));
    }
}
