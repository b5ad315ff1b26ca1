/*
 * Runs the storm once per second on the server. Every 20th end-phase tick it reads StormSavedData
 * from the overworld and sends each player the cloud and reverse-rain intensities. During a
 * syndrome phase it applies the current syndrome's effects, and otherwise it strips them. When the
 * saved data reports the storm is over, it kills unprotected players, destroys recorded blocks,
 * starts the next cycle and resyncs. The public checks here are also used by StormFoodEvents.
 */
package com.example.examplemod.storm;

import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.StormSyncPacket;

import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class StormEvents {

    private static final String SUITCASE_WORLD_ID = "vertin_mod:suitcase_world";
    /**
     * Static, so it is shared by every server in the JVM. Ticks 1 to 19 return early; tick 20
     * resets it to 0 and runs the body.
     */
    private static int tickCounter = 0;
    private static final Random STORM_RANDOM = new Random();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Both phases fire this event, so counting only END keeps the 20-tick period.
        if (event.phase != TickEvent.Phase.END) return;

        tickCounter++;
        if (tickCounter < 20) return; // 每秒更新一次
        tickCounter = 0;

        MinecraftServer server = event.getServer();
        if (server == null) return;

        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return;

        // The storm state is stored on the overworld, so all levels share one storm.
        StormSavedData stormData = StormSavedData.get(overworld);

        // 同步风暴给所有玩家（行李箱世界 / 气象鸽内不显示）
        syncStormToPlayers(server, stormData);

        // 效果阶段施加症候状态
        if (stormData.isSyndromePhase()) {
            applySyndrome(server, stormData.getSyndrome());
        } else {
            removeStormEffects(server);
        }

        // 检查风暴是否结束
        if (stormData.shouldStormEnd()) {
            // The order matters: deaths come before block removal and the cycle change. The second
            // sync then sends the new cycle's intensities this same second rather than 20 ticks
            // later.
            finishStorm(server);
            // 销毁记录的方块
            StormPlacedBlocksData placedBlocks = StormPlacedBlocksData.get(overworld);
            placedBlocks.destroyAll(server);
            stormData.startNextCycle();
            removeStormEffects(server);
            // 风暴结束后也重新同步
            syncStormToPlayers(server, stormData);
        }
    }

    private static void syncStormToPlayers(MinecraftServer server, StormSavedData stormData) {
        float cloudIntensity = stormData.getCloudIntensity();
        float reverseRainIntensity = stormData.getReverseRainIntensity();
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // Only suitcase and pigeon cover zero the visuals; umbrella or mask holders still see
            // the storm even though they escape its effects.
            if (isSuitcaseWorld(player) || isWeatherPigeonProtected(player)) {
                // 在行李箱世界或气象鸽内则同步 0
                ModNetworking.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new StormSyncPacket(0.0f, 0.0f)
                );
            } else {
                ModNetworking.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> player),
                        new StormSyncPacket(cloudIntensity, reverseRainIntensity)
                );
            }
        }
    }

    private static void applySyndrome(MinecraftServer server, StormSyndrome syndrome) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // The four exemptions each clear storm effects first, so a player who gains cover
            // mid-phase loses those effects on the next pass.
            if (isSuitcaseWorld(player)) {
                removeStormPlayerEffects(player);
                continue;
            }
            // 气象鸽保护：处于气象鸽保护范围内的玩家不受风暴影响
            if (isWeatherPigeonProtected(player)) {
                removeStormPlayerEffects(player);
                continue;
            }
            // 阻尼伞保护：持有阻尼伞的玩家不受风暴影响
            if (isHoldingBalanceUmbrella(player)) {
                removeStormPlayerEffects(player);
                continue;
            }
            // 风暴面具保护：佩戴风暴面具的玩家不受风暴影响
            if (isWearingStormMask(player)) {
                removeStormPlayerEffects(player);
                continue;
            }

            // Removes only the other syndromes' custom effects; vanilla effects left over from an
            // earlier weakness phase run out on their own.
            removeWrongCustomEffects(player, syndrome);

            switch (syndrome) {
                case GOLD_ONLY -> {
                    // A 40-tick duration renewed every 20 ticks never lapses while the phase
                    // lasts, because each pass leaves 20 ticks to spare.
                    player.m_7292_(new MobEffectInstance(ModEffects.GOLD_SYNDROME.get(), 40, 0, false, true, true));
                }
                case WEAKNESS -> {
                    player.m_7292_(new MobEffectInstance(ModEffects.WEAKNESS_SYNDROME.get(), 40, 0, false, true, true));
                    // Amplifier 4 is level V. The visible flag is false but the icon is shown.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 4, false, false, true));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 40, 4, false, false, true));
                }
                case AGGRO -> {
                    player.m_7292_(new MobEffectInstance(ModEffects.AGGRO_SYNDROME.get(), 40, 0, false, true, true));
                    applyAggroSyndrome(player);
                }
            }
        }
    }

    /** 暴走：给玩家周围的生物施加力量，并让它们攻击最近的可见生物 */
    private static void applyAggroSyndrome(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // Gathers mobs in an AABB derived from the player with 5.0, 3.0 and 5.0, keeping those
        // that pass m_6084_ and are not immune.
        AABB box = player.m_20191_().m_82377_(5.0D, 3.0D, 5.0D);
        List<Mob> mobs = level.m_6443_(
                Mob.class,
                box,
                m -> m.m_6084_() && !isStormImmuneMob(m)
        );
        // 先给所有生物施加力量
        for (Mob mob : mobs) {
            // The buff is applied before retargeting, so every mob in range gets it, including
            // mobs that keep their target. Amplifier 1 is level II.
            mob.m_7292_(new MobEffectInstance(
                    MobEffects.f_19600_, 40, 1, false, false, true));
        }
        // 再为周围生物分配目标：已有存活且可见的生物目标则跳过，否则寻找最近的可见生物作为目标
        for (Mob mob : mobs) {
            LivingEntity currentTarget = mob.m_5448_();
            // A current target is kept only if it is another mob that passes m_6084_, is not
            // immune and passes m_142582_ from this mob; any non-Mob target is always replaced.
            if (currentTarget instanceof Mob targetMob
                    && targetMob != mob
                    && targetMob.m_6084_()
                    && !isStormImmuneMob(targetMob)
                    && mob.m_142582_(targetMob)) {
                continue;
            }
            Mob nearest = null;
            double minDistSq = Double.MAX_VALUE;
            // This nested scan over the same list costs time proportional to the square of the mob
            // count.
            for (Mob other : mobs) {
                if (other == mob || !other.m_6084_() || isStormImmuneMob(other)) continue;
                if (!mob.m_142582_(other)) continue;
                // Compares squared distances. For example, if B is at 9 and C at 4 from A, C
                // becomes A's target.
                double dsq = mob.m_20280_(other);
                if (dsq < minDistSq) {
                    minDistSq = dsq;
                    nearest = other;
                }
            }
            // If no other mob qualifies, nearest stays null and null is passed.
            mob.m_6710_(nearest);
        }
    }

    private static boolean isStormImmuneMob(Mob mob) {
        // Unnamed mobs are never immune; a named mob must match one of the two literals exactly,
        // including case.
        if (!mob.m_8077_()) return false;
        String name = mob.m_7770_().getString();
        return name.equals("Merel") || name.equals("梅蕾尔");
    }

    private static void finishStorm(MinecraftServer server) {
        // The free exemptions are checked first, then the mask, and only then the knot, so a
        // masked player never spends a knot.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            // 处于行李箱世界 / 气象鸽保护 / 阻尼伞保护：不触发风暴结束效果
            if (isSuitcaseWorld(player)) continue;
            if (isWeatherPigeonProtected(player)) continue;
            if (isHoldingBalanceUmbrella(player)) continue;
            // 风暴面具：面具承受一次回溯，不死亡
            if (isWearingStormMask(player)) {
                damageStormMask(player);
                continue;
            }
            // 霍夫曼结：20% 概率免死
            if (tryHoffmanKnot(player)) continue;
            // 以风暴回溯方式致死
            StormDamageTypes.killByStorm(player);
        }
    }

    public static boolean isWeatherPigeonProtected(ServerPlayer player) {
        // Returns false without a server or overworld; otherwise it queries the overworld's pigeon
        // data with the player's level string and m_20183_ position.
        MinecraftServer server = player.m_20194_();
        if (server == null) return false;
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        if (overworld == null) return false;
        WeatherPigeonData data = WeatherPigeonData.get(overworld);
        return data.isProtected(
                player.m_9236_().m_46472_().m_135782_().toString(),
                player.m_20183_());
    }

    public static boolean isHoldingBalanceUmbrella(ServerPlayer player) {
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        return mainHand.m_150930_(ModItems.BALANCE_UMBRELLA.get())
                || offHand.m_150930_(ModItems.BALANCE_UMBRELLA.get());
    }

    public static boolean isWearingStormMask(ServerPlayer player) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(ModItems.STORM_MASK.get());
    }

    private static void damageStormMask(ServerPlayer player) {
        ItemStack mask = player.m_6844_(EquipmentSlot.HEAD);
        if (!mask.m_150930_(ModItems.STORM_MASK.get())) return;
        // Costs one point per storm end and passes a callback that calls m_21166_ with the head
        // slot.
        mask.m_41622_(1, player, e -> e.m_21166_(EquipmentSlot.HEAD));
    }

    /**
     * The main hand is checked first, so with knots in both hands only the main-hand stack is
     * spent. With no knot it returns the shared empty stack.
     */
    private static ItemStack getHeldHoffmanKnot(ServerPlayer player) {
        ItemStack mainHand = player.m_21205_();
        if (mainHand.m_150930_(ModItems.HOFFMAN_KNOT.get())) {
            return mainHand;
        }
        ItemStack offHand = player.m_21206_();
        if (offHand.m_150930_(ModItems.HOFFMAN_KNOT.get())) {
            return offHand;
        }
        return ItemStack.f_41583_;
    }

    private static boolean tryHoffmanKnot(ServerPlayer player) {
        ItemStack knot = getHeldHoffmanKnot(player);
        if (knot.m_41619_()) return false;
        // 20% 概率免疫风暴回溯，成功时消耗一个霍夫曼结
        boolean success = STORM_RANDOM.nextFloat() < 0.2F;
        if (!success) return false;
        // The knot shrinks by one unless the f_35937_ flag on m_150110_ is set; a failed roll
        // costs nothing.
        if (!player.m_150110_().f_35937_) {
            knot.m_41774_(1);
        }
        return true;
    }

    /** 只移除当前症候不应有的自定义 Debuff，保留原版 Debuff */
    private static void removeWrongCustomEffects(ServerPlayer player, StormSyndrome syndrome) {
        switch (syndrome) {
            case GOLD_ONLY -> {
                player.m_21195_(ModEffects.WEAKNESS_SYNDROME.get());
                player.m_21195_(ModEffects.AGGRO_SYNDROME.get());
            }
            case WEAKNESS -> {
                player.m_21195_(ModEffects.GOLD_SYNDROME.get());
                player.m_21195_(ModEffects.AGGRO_SYNDROME.get());
            }
            case AGGRO -> {
                player.m_21195_(ModEffects.GOLD_SYNDROME.get());
                player.m_21195_(ModEffects.WEAKNESS_SYNDROME.get());
            }
        }
    }

    private static void removeCustomSyndromeEffects(ServerPlayer player) {
        player.m_21195_(ModEffects.GOLD_SYNDROME.get());
        player.m_21195_(ModEffects.WEAKNESS_SYNDROME.get());
        player.m_21195_(ModEffects.AGGRO_SYNDROME.get());
    }

    /** 只移除风暴相关的自定义症候，以及虚弱症候带来的原版 Weakness/Mining Fatigue，不影响其他原版效果 */
    private static void removeStormPlayerEffects(ServerPlayer player) {
        // This is read before the removal because removeCustomSyndromeEffects would make it false.
        boolean weaknessSyndrome = player.m_21023_(ModEffects.WEAKNESS_SYNDROME.get());
        removeCustomSyndromeEffects(player);
        // Vanilla effects are stripped only when weakness syndrome was active; in that case the
        // same effects from any other source are removed too.
        if (!weaknessSyndrome) return;
        player.m_21195_(MobEffects.f_19613_);
        player.m_21195_(MobEffects.f_19599_);
    }

    /** 移除所有玩家身上的风暴相关效果（风暴结束 / 非症候阶段） */
    private static void removeStormEffects(MinecraftServer server) {
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            removeStormPlayerEffects(player);
        }
    }

    public static boolean isSuitcaseWorld(ServerPlayer player) {
        return player.m_9236_().m_46472_().m_135782_().toString().equals(SUITCASE_WORLD_ID);
    }
}
