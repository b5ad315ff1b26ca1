/*
 * Starts a server with its overworld and suitcase world, joins one player and takes the client.
 * All of these are fields filled in declaration order, so each one can use the server created
 * first. The helpers tick both sides, reach the overworld's storm data and place items the way a
 * player would.
 */
package com.example.examplemod;

import com.example.examplemod.storm.StormSavedData;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInHost;

/** A single-player game started through the stand-in host, with one player. */
final class Game {
    final MinecraftServer server = StandInHost.start();
    final ServerLevel overworld = server.m_129880_(Level.f_46428_);
    final ServerLevel suitcaseWorld = server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
            new ResourceLocation("vertin_mod", "suitcase_world")));
    final ServerPlayer player = server.m_6846_().join("Dev");
    final Minecraft client = Minecraft.m_91087_();

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            // Each step ticks the server before the client, so client state reacts to that step's
            // server changes.
            server.tickServer();
            client.tick();
        }
    }

    StormSavedData storm() {
        return StormSavedData.get(overworld);
    }

    void syndromeHour() {
        // Puts the next storm 30 minutes (1,800,000 ms) away. Tests use this to be inside the
        // window where syndromes act, while two-hour offsets fall outside it.
        storm().setNextStormTime(System.currentTimeMillis() + 30 * 60 * 1000L);
    }

    void place(ServerPlayer who, Item item, BlockPos pos) {
        // Overwrites the block below pos with stone and replaces the main-hand item. It then uses
        // that new stack on the stone's top face, so the block lands at pos.
        who.m_9236_().m_46597_(pos.m_7495_(), Blocks.STONE.m_49966_());
        who.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        who.useItemOn(InteractionHand.MAIN_HAND, pos.m_7495_(), Direction.UP);
    }
}
