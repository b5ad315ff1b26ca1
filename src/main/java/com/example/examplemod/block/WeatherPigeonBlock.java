/*
 * Keeps a server-side record of where pigeon blocks stand. One override adds the block's position
 * when it is put in place. The other removes the position, but only when the block at that spot
 * becomes a different block. Both go through getData, which stores the entries of every dimension
 * in the overworld's WeatherPigeonData, under a string key taken from the level.
 */
package com.example.examplemod.block;

import com.example.examplemod.storm.WeatherPigeonData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WeatherPigeonBlock extends Block {

    public WeatherPigeonBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        WeatherPigeonData data = getData(level);
        if (data != null) {
            // The key comes from the level and not the overworld, so pigeons in different
            // dimensions stay apart even though they share one data object.
            data.add(level.m_46472_().m_135782_().toString(), pos);
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only when the block really changes, not when its state does
        if (!state.m_60713_(newState.m_60734_())) {
            WeatherPigeonData data = getData(level);
            if (data != null) {
                data.remove(level.m_46472_().m_135782_().toString(), pos);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    // Pigeons of every dimension are kept in the overworld's data, on the server only
    private static WeatherPigeonData getData(Level level) {
        // Returns null when f_46443_ is set, when the level is not a ServerLevel, or when the
        // server has no overworld. Callers then skip the update.
        if (level.f_46443_ || !(level instanceof ServerLevel serverLevel)) {
            return null;
        }
        ServerLevel overworld = serverLevel.m_7654_().m_129880_(Level.f_46428_);
        return overworld == null ? null : WeatherPigeonData.get(overworld);
    }
}
