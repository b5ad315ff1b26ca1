/*
 * Enforces the storm mask's lock on each server-side end-of-tick using two booleans in the
 * player's persistent data. The first wearing sets both flags and deals 19 damage. While the mask
 * is worn, a 30-tick effect is refreshed every tick. If the mask leaves the head while locked, it
 * is pulled back from the cursor or inventory and re-equipped. If it cannot be found, both flags
 * are cleared, so the next wearing counts as the first again. Tossing the mask while locked is
 * cancelled.
 */
package com.example.examplemod.storm;

import com.example.examplemod.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 风暴面具限制逻辑：
 * 1. 首次佩戴后造成 19 点伤害，并锁定面具
 * 2. 佩戴期间持续失明
 * 3. 锁定时摘下的面具会从鼠标或背包中找回并重新戴上
 * 4. 锁定时无法丢弃面具
 * 5. 面具找不到时解除锁定并移除失明
 */
@Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StormMaskEvents {

    /**
     * These keys live in the persistent data tag, so the lock stays with the player's data.
     */
    private static final String MASK_LOCKED = "vertin_mod_storm_mask_locked";
    private static final String MASK_FIRST_WEAR = "vertin_mod_storm_mask_first_wear";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        CompoundTag data = player.getPersistentData();
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);

        if (helmet.m_150930_(ModItems.STORM_MASK.get())) {
            // 佩戴面具
            if (!data.m_128471_(MASK_FIRST_WEAR)) {
                // 首次佩戴：造成 19 点伤害并锁定
                data.m_128379_(MASK_FIRST_WEAR, true);
                data.m_128379_(MASK_LOCKED, true);
                player.m_6469_(player.m_269291_().m_269425_(), 19.0F);
            }
            // Set again every tick while the mask is worn, so the lock holds for as long as the
            // mask stays on.
            data.m_128379_(MASK_LOCKED, true);
            // 佩戴面具时持续失明
            player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 0, false, false, true));
        } else if (data.m_128471_(MASK_LOCKED)) {
            // 已锁定但当前未戴在头上：找回来戴上
            ItemStack foundMask = findRemovedMask(player);
            if (!foundMask.m_41619_()) {
                // 头上换上的其他物品放回背包，放不下则掉落
                if (!helmet.m_41619_() && !player.m_150109_().m_36054_(helmet)) player.m_36176_(helmet, false);
                player.m_8061_(EquipmentSlot.HEAD, foundMask);
                // 重新戴上面具后获得失明状态
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 0, false, false, true));
            } else {
                // 面具找不到了，解除锁定
                data.m_128379_(MASK_LOCKED, false);
                data.m_128379_(MASK_FIRST_WEAR, false);
                // 移除失明
                player.m_21195_(MobEffects.f_19610_);
            }
        }
    }

    private static ItemStack findRemovedMask(ServerPlayer player) {
        // 检查鼠标上持有的物品与背包
        ItemStack carried = player.f_36096_.m_142621_();
        if (carried.m_150930_(ModItems.STORM_MASK.get())) {
            // The stack is copied and then its source is cleared, so the mask moves rather than
            // duplicates.
            ItemStack result = carried.m_41777_();
            player.f_36096_.m_142503_(ItemStack.f_41583_);
            return result;
        }

        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(ModItems.STORM_MASK.get())) {
                ItemStack result = stack.m_41777_();
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                return result;
            }
        }
        return ItemStack.f_41583_;
    }

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        CompoundTag data = player.getPersistentData();
        if (!data.m_128471_(MASK_LOCKED)) return;

        ItemStack tossed = event.getEntity().m_32055_();
        if (tossed.m_150930_(ModItems.STORM_MASK.get())) {
            // 取消丢弃，面具保持在身上
            event.setCanceled(true);
            // Cancelling a toss does not return the item by itself, so it is added back here.
            player.m_150109_().m_36054_(tossed);
        }
    }

    public static boolean isWearingStormMask(ServerPlayer player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.STORM_MASK.get());
    }

    public static boolean isMaskLocked(ServerPlayer player) {
        // Reads the same flag that onPlayerTick sets, so other classes can test the lock without
        // knowing the key.
        return player.getPersistentData().m_128471_(MASK_LOCKED);
    }
}
