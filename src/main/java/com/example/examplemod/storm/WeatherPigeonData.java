/*
 * Records the positions of weather pigeons for each dimension id string, stored as the long from
 * m_121878_, and answers whether a block lies near any of them. Saved data uses the same
 * Dimension/Positions entry layout as StormPlacedBlocksData, held under a Pigeons list, and remove
 * drops a dimension once its set empties. StormPlacedBlocksData.destroyAll calls isProtected for
 * each tracked block before removing it.
 */
package com.example.examplemod.storm;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.saveddata.SavedData;

public class WeatherPigeonData extends SavedData {
    private static final String DATA_NAME = "vertin_mod_weather_pigeons";

    private final Map<String, Set<Long>> positions = new HashMap<>();

    public static WeatherPigeonData load(CompoundTag tag) {
        WeatherPigeonData data = new WeatherPigeonData();
        ListTag list = tag.m_128437_("Pigeons", 10);

        for (int i = 0; i < list.size(); i++) {
            CompoundTag pigeonTag = list.m_128728_(i);
            String dimension = pigeonTag.m_128461_("Dimension");
            long[] array = pigeonTag.m_128467_("Positions");

            Set<Long> set = new HashSet<>();
            for (long pos : array) {
                set.add(pos);
            }

            // If a Dimension string appears twice in the saved data, the later set replaces the
            // earlier one.
            data.positions.put(dimension, set);
        }

        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();

        for (Map.Entry<String, Set<Long>> entry : positions.entrySet()) {
            CompoundTag pigeonTag = new CompoundTag();
            pigeonTag.m_128359_("Dimension", entry.getKey());

            long[] array = entry.getValue().stream()
                    .mapToLong(Long::longValue)
                    .toArray();

            pigeonTag.m_128388_("Positions", array);
            list.add(pigeonTag);
        }

        tag.m_128365_("Pigeons", list);
        return tag;
    }

    public static WeatherPigeonData get(ServerLevel overworld) {
        return overworld.m_8895_().m_164861_(
                WeatherPigeonData::load,
                WeatherPigeonData::new,
                DATA_NAME
        );
    }

    public void add(String dimension, BlockPos pos) {
        positions.computeIfAbsent(dimension, key -> new HashSet<>())
                .add(pos.m_121878_());

        m_77762_();
    }

    public void remove(String dimension, BlockPos pos) {
        Set<Long> set = positions.get(dimension);
        if (set == null) {
            return;
        }

        set.remove(pos.m_121878_());

        if (set.isEmpty()) {
            positions.remove(dimension);
        }

        m_77762_();
    }

    /**
     * Measures distance in chunks, not blocks. A target is protected when both chunk-coordinate
     * differences to some pigeon's chunk are at most 2, which covers a 5x5 square of chunks; for
     * example, a pigeon in chunk (0,0) covers a target in (2,-2) but not one in (3,0). Each pigeon
     * in the dimension is decoded in turn until one matches.
     */
    public boolean isProtected(String dimension, BlockPos target) {
        Set<Long> set = positions.get(dimension);
        // A dimension with no pigeons recorded gives no protection.
        if (set == null) {
            return false;
        }

        ChunkPos targetChunk = new ChunkPos(target);

        for (long packed : set) {
            BlockPos pigeonPos = BlockPos.m_122022_(packed);
            ChunkPos pigeonChunk = new ChunkPos(pigeonPos);

            int dx = Math.abs(pigeonChunk.f_45578_ - targetChunk.f_45578_);
            int dz = Math.abs(pigeonChunk.f_45579_ - targetChunk.f_45579_);

            if (dx <= 2 && dz <= 2) {
                return true;
            }
        }

        return false;
    }
}
