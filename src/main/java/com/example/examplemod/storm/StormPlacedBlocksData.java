/*
 * Keeps a set of block positions for each dimension id string, with each position stored as the
 * long from m_121878_, and can later remove those blocks from the world. addBlock and removeBlock
 * update the map, and destroyAll walks it, checking the overworld's WeatherPigeonData so that
 * protected blocks stay in place. Every mutating method ends with m_77762_, and m_7176_ writes the
 * same Dimensions/Dimension/Positions layout that load reads.
 */
package com.example.examplemod.storm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;

public class StormPlacedBlocksData extends SavedData {
    private static final String DATA_NAME = "vertin_mod_player_placed_blocks";

    /**
     * Keys are dimension id strings that destroyAll later parses as ResourceLocation. removeBlock
     * and destroyAll drop a key once its set becomes empty, but load can still restore an empty
     * set from a saved empty array.
     */
    private final Map<String, Set<Long>> placedBlocks = new HashMap<>();

    public static StormPlacedBlocksData load(CompoundTag tag) {
        StormPlacedBlocksData data = new StormPlacedBlocksData();
        ListTag dimensions = tag.m_128437_("Dimensions", 10);

        for (int i = 0; i < dimensions.size(); i++) {
            CompoundTag dimTag = dimensions.m_128728_(i);
            String dimension = dimTag.m_128461_("Dimension");
            long[] positions = dimTag.m_128467_("Positions");

            Set<Long> set = new HashSet<>();
            for (long pos : positions) {
                set.add(pos);
            }

            // If two saved entries share a Dimension string, put lets the later set replace the
            // earlier one instead of merging them.
            data.placedBlocks.put(dimension, set);
        }

        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag dimensions = new ListTag();

        for (Map.Entry<String, Set<Long>> entry : placedBlocks.entrySet()) {
            CompoundTag dimTag = new CompoundTag();
            dimTag.m_128359_("Dimension", entry.getKey());

            long[] positions = entry.getValue().stream()
                    .mapToLong(Long::longValue)
                    .toArray();

            dimTag.m_128388_("Positions", positions);
            dimensions.add(dimTag);
        }

        tag.m_128365_("Dimensions", dimensions);
        return tag;
    }

    /**
     * The data is fetched through the level that is passed in, yet one instance tracks every
     * dimension through its map keys.
     */
    public static StormPlacedBlocksData get(ServerLevel overworld) {
        return overworld.m_8895_().m_164861_(
                StormPlacedBlocksData::load,
                StormPlacedBlocksData::new,
                DATA_NAME
        );
    }

    public void addBlock(String dimension, BlockPos pos) {
        placedBlocks
                .computeIfAbsent(dimension, key -> new HashSet<>())
                .add(pos.m_121878_());

        m_77762_();
    }

    public void removeBlock(String dimension, BlockPos pos) {
        Set<Long> set = placedBlocks.get(dimension);
        if (set == null) {
            return;
        }

        // Removing a position that is not tracked changes nothing, but the empty check below still
        // runs and m_77762_ is still called.
        set.remove(pos.m_121878_());

        if (set.isEmpty()) {
            placedBlocks.remove(dimension);
        }

        m_77762_();
    }

    public void destroyAll(MinecraftServer server) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) {
            return;
        }

        // Protection is read from the overworld's WeatherPigeonData. It is queried with the same
        // dimension id string that serves as this map's key.
        WeatherPigeonData pigeonData = WeatherPigeonData.get(overworld);

        // Explicit iterators let entries be removed from both the map and each set during the walk
        // without a ConcurrentModificationException.
        Iterator<Map.Entry<String, Set<Long>>> dimensionIterator =
                placedBlocks.entrySet().iterator();

        while (dimensionIterator.hasNext()) {
            Map.Entry<String, Set<Long>> dimensionEntry =
                    dimensionIterator.next();

            String dimensionId = dimensionEntry.getKey();

            // Suitcase-world positions are never touched here and stay tracked from call to call.
            if (dimensionId.equals("vertin_mod:suitcase_world")) {
                continue;
            }

            ResourceLocation location =
                    ResourceLocation.m_135820_(dimensionId);

            // An id that yields no ResourceLocation, or one naming a level the server lacks
            // (checked below), is skipped, and its positions are kept.
            if (location == null) {
                continue;
            }

            ResourceKey<Level> dimensionKey =
                    ResourceKey.m_135785_(Registries.f_256858_, location);

            ServerLevel level =
                    server.m_129880_(dimensionKey);

            if (level == null) {
                continue;
            }

            Set<Long> positions =
                    dimensionEntry.getValue();

            Iterator<Long> positionIterator =
                    positions.iterator();

            while (positionIterator.hasNext()) {
                long packedPos = positionIterator.next();

                BlockPos pos =
                        BlockPos.m_122022_(packedPos);

                // Protected positions are neither changed nor untracked, so a later call tries
                // them again.
                if (pigeonData.isProtected(dimensionId, pos)) {
                    continue;
                }

                // When m_46859_ holds for the position, the position is only dropped from tracking
                // and the world is left unchanged.
                if (level.m_46859_(pos)) {
                    positionIterator.remove();
                    continue;
                }

                level.m_46961_(pos, false);

                positionIterator.remove();
            }

            if (positions.isEmpty()) {
                dimensionIterator.remove();
            }
        }

        m_77762_();
    }
}
