/*
 * Covers the suitcase block and its dimension. Placement faces the player, and right-click toggles
 * the open state and its shape. Crouching on an open suitcase enters the suitcase world, saves a
 * return point and forces overworld chunks, and the room is built only once. Holding R for 60
 * unbroken ticks brings the player back, and so does the return packet when a return point is
 * stored.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.SuitcaseBlock;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.ReturnFromSuitcasePacket;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class SuitcaseTest {
    /**
     * The block under the player's feet, since the player stands at y 64.
     */
    private static final BlockPos BELOW_FEET = new BlockPos(0, 63, 0);

    private static void putSuitcase(Game g, boolean open) {
        g.overworld.m_46597_(BELOW_FEET, ModBlocks.SUITCASE.get().m_49966_().m_61124_(SuitcaseBlock.OPEN, open));
    }

    /**
     * A single crouched server tick on an open suitcase enters the suitcase world. Yaw 30 and
     * pitch 10 are set first so tests can check they are saved and restored.
     */
    private static Game entered() {
        Game g = new Game();
        putSuitcase(g, true);
        g.player.setYRot(30.0F);
        g.player.setXRot(10.0F);
        g.player.setShiftKeyDown(true);
        g.server.tickServer();
        g.player.setShiftKeyDown(false);
        return g;
    }

    @Test
    void placeFacesThePlayerAndRightClickTogglesOpen() {
        Game g = new Game();
        g.player.setYRot(180.0F);
        g.place(g.player, ModItems.SUITCASE.get(), new BlockPos(0, 64, 2));
        BlockPos pos = new BlockPos(0, 64, 2);
        BlockState closed = g.overworld.m_8055_(pos);
        // A yaw of 180 gives a SOUTH facing, toward the player, and a newly placed suitcase starts
        // closed.
        assertEquals(Direction.SOUTH, closed.m_61143_(HorizontalDirectionalBlock.f_54117_));
        assertFalse(closed.m_61143_(SuitcaseBlock.OPEN));

        g.player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        BlockState open = g.overworld.m_8055_(pos);
        assertTrue(open.m_61143_(SuitcaseBlock.OPEN));
        // The shape has one box when closed and two when open.
        assertEquals(1, closed.m_60734_().m_5940_(closed, g.overworld, pos, null).m_83299_().size());
        assertEquals(2, open.m_60734_().m_5940_(open, g.overworld, pos, null).m_83299_().size());

        g.player.setShiftKeyDown(true);
        // A crouched right-click leaves the suitcase open.
        g.player.useItemOn(InteractionHand.MAIN_HAND, pos, Direction.UP);
        assertTrue(g.overworld.m_8055_(pos).m_61143_(SuitcaseBlock.OPEN));
    }

    @Test
    void crouchingOnAnOpenSuitcaseEntersTheSuitcaseWorld() {
        Game g = entered();
        assertSame(g.suitcaseWorld, g.player.m_9236_());
        // The player arrives at (8.5, 66, 8.5) with the entry rotation kept. The return point
        // holds the overworld id, y 64 and that rotation.
        assertEquals(8.5, g.player.m_20185_());
        assertEquals(66.0, g.player.m_20186_());
        assertEquals(8.5, g.player.m_20189_());
        assertEquals(30.0F, g.player.m_146908_());
        assertEquals(10.0F, g.player.m_146909_());
        CompoundTag data = g.player.getPersistentData();
        assertEquals("minecraft:overworld", data.m_128461_("vertin_mod_return_dimension"));
        assertEquals(64.0, data.m_128459_("vertin_mod_return_y"));
        assertEquals(30.0F, data.m_128457_("vertin_mod_return_yaw"));
        assertEquals(10.0F, data.m_128457_("vertin_mod_return_pitch"));
        // The room exists on arrival: stone under the arrival spot, and f_50752_ at (0, -63, 0).
        assertTrue(g.suitcaseWorld.m_8055_(new BlockPos(8, 65, 8)).m_60713_(Blocks.STONE));
        assertTrue(g.suitcaseWorld.m_8055_(new BlockPos(0, -63, 0)).m_60713_(Blocks.f_50752_));
        // The 49 forced chunks form a 7 by 7 overworld square, from -3 to 3 around chunk (0, 0),
        // as the corner (-3, 3) confirms.
        assertEquals(49, g.overworld.getForcedChunks().size());
        assertTrue(g.overworld.getForcedChunks().contains(new ChunkPos(-3, 3)));

        // a second entry does not place the room again
        g.suitcaseWorld.m_46961_(new BlockPos(8, 65, 8), false);
        // The player goes back out and crouches on the still-open suitcase. The floor block stays
        // missing, which shows the room was not rebuilt.
        ModNetworking.CHANNEL.sendToServer(new ReturnFromSuitcasePacket());
        g.player.setShiftKeyDown(true);
        g.server.tickServer();
        assertSame(g.suitcaseWorld, g.player.m_9236_());
        assertTrue(g.suitcaseWorld.m_46859_(new BlockPos(8, 65, 8)));
    }

    @Test
    void closedSuitcaseStandingOrAlreadyInsideDoesNothing() {
        Game g = new Game();
        putSuitcase(g, false);
        g.player.setShiftKeyDown(true);
        g.server.tickServer();
        assertSame(g.overworld, g.player.m_9236_());

        putSuitcase(g, true);
        g.player.setShiftKeyDown(false);
        g.server.tickServer();
        assertSame(g.overworld, g.player.m_9236_());

        Game inside = entered();
        inside.suitcaseWorld.m_46597_(new BlockPos(8, 65, 8), ModBlocks.SUITCASE.get().m_49966_().m_61124_(SuitcaseBlock.OPEN, true));
        inside.player.setShiftKeyDown(true);
        inside.server.tickServer();
        // Crouching on an open suitcase inside the suitcase world leaves the return x at 0.5, so
        // the first return point is kept.
        assertEquals(0.5, inside.player.getPersistentData().m_128459_("vertin_mod_return_x"));
    }

    @Test
    void holdingRForThreeSecondsReturnsThePlayer() {
        Game g = entered();
        // Key code 82 is R. A 30-tick hold followed by a release resets the count, so the next
        // hold needs the full 60 ticks: the player is still inside after 59 and back after the
        // 60th.
        g.client.keyPress(82, true);
        g.ticks(30);
        g.client.keyPress(82, false);
        g.ticks(1);
        g.client.keyPress(82, true);
        g.ticks(59);
        assertSame(g.suitcaseWorld, g.player.m_9236_());
        g.ticks(1);
        g.client.keyPress(82, false);
        assertSame(g.overworld, g.player.m_9236_());
        // The player is back at the saved point with the rotation restored. The forced chunks are
        // released, and the return dimension key is removed.
        assertEquals(0.5, g.player.m_20185_());
        assertEquals(64.0, g.player.m_20186_());
        assertEquals(30.0F, g.player.m_146908_());
        assertEquals(10.0F, g.player.m_146909_());
        assertTrue(g.overworld.getForcedChunks().isEmpty());
        assertFalse(g.player.getPersistentData().m_128441_("vertin_mod_return_dimension"));

        // outside the suitcase world R does nothing, nor does the packet without a return point
        CompoundTag data = g.player.getPersistentData();
        // A return point naming the suitcase world is set while the player is in the overworld.
        // Holding R for 70 ticks must not move the player.
        data.m_128359_("vertin_mod_return_dimension", "vertin_mod:suitcase_world");
        data.m_128347_("vertin_mod_return_x", 8.5);
        data.m_128347_("vertin_mod_return_y", 66.0);
        data.m_128347_("vertin_mod_return_z", 8.5);
        g.client.keyPress(82, true);
        g.ticks(70);
        g.client.keyPress(82, false);
        assertSame(g.overworld, g.player.m_9236_());
        data.m_128473_("vertin_mod_return_dimension");
        g.player.m_8999_(g.suitcaseWorld, 8.5, 66.0, 8.5, 0.0F, 0.0F);
        // With no return dimension stored, the packet leaves the player in the suitcase world.
        ModNetworking.CHANNEL.sendToServer(new ReturnFromSuitcasePacket());
        assertSame(g.suitcaseWorld, g.player.m_9236_());
    }
}
