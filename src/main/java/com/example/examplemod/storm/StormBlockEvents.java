/*
 * Keeps a record, in the overworld's StormPlacedBlocksData, of positions where players placed
 * blocks, keyed by the level string plus position. Breaking a block removes its key. StormEvents
 * calls destroyAll on the same data when a storm ends. Nothing in the suitcase world is recorded.
 */
package com.example.examplemod.storm;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 记录玩家放置的方块坐标（方块被破坏时移除记录），用于风暴结束时销毁。
 */
@Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StormBlockEvents {

    private static final String SUITCASE_WORLD = "vertin_mod:suitcase_world";

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        // Only player placements are recorded, so blocks placed by other entities survive the
        // storm's end.
        if (!(event.getEntity() instanceof Player)) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        String dim = level.m_46472_().m_135782_().toString();
        if (dim.equals(SUITCASE_WORLD)) return; // 行李箱世界不记录
        MinecraftServer server = level.m_7654_();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return;
        // The data always lives on the overworld, so one record serves every level and the dim
        // string keeps their positions apart.
        StormPlacedBlocksData data = StormPlacedBlocksData.get(overworld);
        data.addBlock(dim, event.getPos());
    }

    @SubscribeEvent
    public static void onBlockBroken(BlockEvent.BreakEvent event) {
        // There is no entity check here, so any break that fires this event drops the position
        // from the record.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        String dim = level.m_46472_().m_135782_().toString();
        if (dim.equals(SUITCASE_WORLD)) return;
        MinecraftServer server = level.m_7654_();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return;
        StormPlacedBlocksData data = StormPlacedBlocksData.get(overworld);
        data.removeBlock(dim, event.getPos());
    }
}
