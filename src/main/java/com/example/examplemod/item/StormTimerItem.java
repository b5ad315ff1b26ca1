/*
 * Shows the holder how long remains until the next storm. The time is read from the overworld's
 * StormSavedData and formatted on the server only.
 */
package com.example.examplemod.item;

import com.example.examplemod.storm.StormSavedData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class StormTimerItem extends Item {

    public StormTimerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            ServerLevel overworld = serverLevel.m_7654_().m_129880_(Level.f_46428_);
            if (overworld != null) {
                // Time left until the storm, as h:mm:ss
                long seconds = Math.max(0L, StormSavedData.get(overworld).getRemainingTime() / 1000L);
                // Hours are not wrapped at 24. Example: 3,723,490 ms left gives 3723 s, and
                // 3723/3600 = 1, 3723/60 % 60 = 2, 3723 % 60 = 3, so it prints 1:02:03. A storm
                // already due is clamped to 0:00:00 by the max above.
                String time = String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
                player.m_5661_(Component.m_237110_("message.vertin_mod.storm_timer", time), true);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
