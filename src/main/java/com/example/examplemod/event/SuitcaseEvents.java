package com.example.examplemod.event;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.block.SuitcaseBlock;
import com.example.examplemod.world.SuitcaseChunkLoader;
import com.example.examplemod.world.SuitcaseStructure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the FORGE bus, where player tick events are posted.
 */
@Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SuitcaseEvents {

    /**
     * Compared with the level key's string form, so it must keep the "namespace:path" shape.
     */
    private static final String SUITCASE_WORLD_ID = "vertin_mod:suitcase_world";

    /**
     * Sends a server player into the suitcase dimension when they sneak on an open suitcase at
     * their feet or up to two blocks below. The return point is saved first so
     * ReturnFromSuitcasePacket can bring them back.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only process at the end of the tick
        if (event.phase != TickEvent.Phase.END) {
            // The event fires at both START and END of each tick, so this keeps the checks to one
            // run per tick.
            return;
        }
        
        // Check if it's a server player
        if (event.player instanceof ServerPlayer player) {
            // Get current dimension ID
            String currentDimension = player.m_9236_().m_46472_().m_135782_().toString();
            
            // Check if already in suitcase dimension
            if (currentDimension.equals(SUITCASE_WORLD_ID)) {
                // Already in suitcase dimension, do nothing
                return;
            }
            
            // Check if player is sneaking (pressed Shift key)
            if (!player.m_6047_()) {
                // Not sneaking, do nothing
                return;
            }
            
            // Check if player's feet or lower block is a suitcase block
            BlockPos playerPos = player.m_20183_();
            // Stays null unless one of the three checked positions holds the suitcase block. The
            // first match from the feet down wins.
            BlockState suitcaseState = null;
            
            // Check player's feet position and the two blocks below
            for (int i = 0; i <= 2; i++) {
                // i = 0, 1, 2. For example, feet at y 64 checks 64, 63 and 62.
                BlockPos checkPos = playerPos.m_6625_(i);
                BlockState checkState = player.m_9236_().m_8055_(checkPos);
                if (checkState.m_60713_(ModBlocks.SUITCASE.get())) {
                    suitcaseState = checkState;
                    break;
                }
            }
            
            if (suitcaseState == null) {
                // Not standing on suitcase block, do nothing
                return;
            }
            
            // Check if suitcase is open
            if (!suitcaseState.m_61143_(SuitcaseBlock.OPEN)) {
                // Suitcase is closed, do nothing
                return;
            }
            
            // All conditions met, teleport to suitcase dimension
            MinecraftServer server = player.m_20194_();
            if (server == null) {
                return;
            }
            
            // Find suitcase dimension
            ServerLevel suitcaseWorld = null;
            // Matched by id string. If the dimension isn't loaded, the loop ends with null and
            // nothing is saved.
            for (ServerLevel level : server.m_129785_()) {
                String levelId = level.m_46472_().m_135782_().toString();
                if (levelId.equals(SUITCASE_WORLD_ID)) {
                    suitcaseWorld = level;
                    break;
                }
            }
            
            if (suitcaseWorld == null) {
                // Suitcase dimension doesn't exist yet, do nothing
                return;
            }
            
            // Save return position info (current dimension and position) to player NBT
            CompoundTag playerData = player.getPersistentData();
            // ReturnFromSuitcasePacket reads these same keys back. They are written before the
            // teleport so they hold the starting position. Players already in the suitcase return
            // early above, so this handler never overwrites the point with suitcase coordinates.
            playerData.m_128359_("vertin_mod_return_dimension", currentDimension);
            playerData.m_128347_("vertin_mod_return_x", player.m_20185_());
            playerData.m_128347_("vertin_mod_return_y", player.m_20186_());
            playerData.m_128347_("vertin_mod_return_z", player.m_20189_());
            playerData.m_128350_("vertin_mod_return_yaw", player.m_146908_());
            playerData.m_128350_("vertin_mod_return_pitch", player.m_146909_());
            
            // Generate structure if needed
            SuitcaseStructure.generateIfNeeded(suitcaseWorld, player);
            
            // Load surrounding chunks in current dimension
            SuitcaseChunkLoader.loadOverworldChunks(player);
            
            // Teleport player into the suitcase dimension, keeping the current view direction
            player.m_8999_(suitcaseWorld, 
                8.5, 66.0, 8.5,
                player.m_146908_(), player.m_146909_());
        }
    }
}
