/*
 * Restricts eating during the gold syndrome phase through two handlers on the right-click-item
 * event. A held gold ingot is used up in place of food, and any other food is blocked with a
 * status message. Both handlers skip the suitcase world and players holding the balance umbrella
 * or wearing the storm mask. They also skip when no storm data can be read; weather-pigeon range
 * is not checked here.
 */
package com.example.examplemod.storm;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 风暴黄金症候期间食物限制：
 * - 只能用金锭恢复饥饿
 * - 其他食物右键不执行，并提示无法进食
 * - 吃金锭额外 5 点伤害
 */
@Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StormFoodEvents {

    private static final String SUITCASE_WORLD = "vertin_mod:suitcase_world";

    @SubscribeEvent
    public static void onRightClickGoldIngot(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (isSuitcaseWorld(player)) return;
        if (StormEvents.isHoldingBalanceUmbrella(player) || StormEvents.isWearingStormMask(player)) return;

        StormSavedData storm = getStormData(player);
        if (storm == null) return;
        if (!storm.isSyndromePhase()) return;
        // 检查是否是金症候阶段
        if (storm.getSyndrome() != StormSyndrome.GOLD_ONLY) return;

        ItemStack stack = event.getItemStack();
        // Non-ingot items fall through untouched; onUseNormalFood decides whether they are food.
        if (!stack.m_150930_(Items.f_42417_)) {
            return;
        }

        // 允许吃金锭
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        player.m_36324_().m_38707_(1, 0.0F);
        player.m_6469_(player.m_269291_().m_269425_(), 5.0F);
        // Cancelling with SUCCESS stops the item's normal use while reporting the interaction as
        // handled.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    @SubscribeEvent
    public static void onUseNormalFood(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (isSuitcaseWorld(player)) return;
        if (StormEvents.isHoldingBalanceUmbrella(player) || StormEvents.isWearingStormMask(player)) return;

        StormSavedData storm = getStormData(player);
        if (storm == null) return;
        if (!storm.isSyndromePhase()) return;
        if (storm.getSyndrome() != StormSyndrome.GOLD_ONLY) return;

        ItemStack stack = event.getItemStack();
        // 金锭由 onRightClickGoldIngot 处理，不拦截
        if (stack.m_150930_(Items.f_42417_)) return;
        // 非食物不拦截
        if (!stack.m_41614_()) return;

        // 取消原行为，并阻止进食结果
        event.setCanceled(true);
        // FAIL marks the interaction as refused.
        event.setCancellationResult(InteractionResult.FAIL);
        // 提示无法进食
        player.m_5661_(Component.m_237115_("message.vertin_mod.cannot_eat"), true);
    }

    private static StormSavedData getStormData(ServerPlayer player) {
        // Returns null when the player has no server; both handlers treat that as no storm.
        if (player.m_20194_() == null) return null;
        ServerLevel overworld = player.m_20194_().m_129880_(Level.f_46428_);
        if (overworld == null) return null;
        return StormSavedData.get(overworld);
    }

    private static boolean isSuitcaseWorld(ServerPlayer player) {
        return player.m_9236_().m_46472_().m_135782_().toString().equals(SUITCASE_WORLD);
    }
}
