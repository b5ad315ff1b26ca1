/*
 * Keeps a square of overworld chunks around a player's stored return point active while the player
 * is away, and later releases the same square. loadOverworldChunks reads the return coordinates
 * from the player's persistent data, records the centre chunk and a flag there, and calls m_8602_
 * with true for each chunk. unloadOverworldChunks reads that recorded centre back, calls m_8602_
 * with false on the same chunks, and then clears the flag.
 */
package com.example.examplemod.world;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class SuitcaseChunkLoader {

    private static final int RADIUS = 3; // 7x7 chunks

    public static void loadOverworldChunks(ServerPlayer player) {

        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return;

        CompoundTag data = player.getPersistentData();

        // Without both return coordinates, no chunks are touched and no flag is set.
        if (!data.m_128441_("vertin_mod_return_x")
                || !data.m_128441_("vertin_mod_return_z")) {
            return;
        }

        double returnX = data.m_128459_("vertin_mod_return_x");
        double returnZ = data.m_128459_("vertin_mod_return_z");

        int x = (int) Math.floor(returnX);
        // Flooring and then shifting right by 4 gives the index of the 16-block chunk holding the
        // point, negatives included. For example, x = -1.5 floors to -2, and -2 >> 4 is -1.
        int z = (int) Math.floor(returnZ);

        ChunkPos centerChunk = new ChunkPos(x >> 4, z >> 4);
        int centerChunkX = centerChunk.f_45578_;
        int centerChunkZ = centerChunk.f_45579_;

        // The centre is saved so that unloading targets exactly the chunks that were loaded, even
        // if the return coordinates change in between.
        data.m_128405_("vertin_mod_loaded_chunk_x", centerChunkX);
        data.m_128405_("vertin_mod_loaded_chunk_z", centerChunkZ);
        data.m_128379_("vertin_mod_chunks_loaded", true);

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {

                int chunkX = centerChunkX + dx;
                int chunkZ = centerChunkZ + dz;

                overworld.m_8602_(chunkX, chunkZ, true);
            }
        }
    }

    public static void unloadOverworldChunks(ServerPlayer player) {

        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return;

        CompoundTag data = player.getPersistentData();

        // The flag prevents releasing chunks twice, or releasing chunks that were never loaded.
        if (!data.m_128471_("vertin_mod_chunks_loaded")) {
            return;
        }

        int centerChunkX = data.m_128451_("vertin_mod_loaded_chunk_x");
        int centerChunkZ = data.m_128451_("vertin_mod_loaded_chunk_z");

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {

                int chunkX = centerChunkX + dx;
                int chunkZ = centerChunkZ + dz;

                overworld.m_8602_(chunkX, chunkZ, false);
            }
        }

        data.m_128379_("vertin_mod_chunks_loaded", false);
    }
}
