/*
 * Builds the storm_rewind damage source from the level's damage-type registry and uses it to kill
 * a player. StormEvents calls killByStorm at storm end for each player who has no protection.
 */
package com.example.examplemod.storm;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public class StormDamageTypes {

    public static final ResourceKey<DamageType> STORM_REWIND =
            ResourceKey.m_135785_(Registries.f_268580_,
                    ResourceLocation.fromNamespaceAndPath("vertin_mod", "storm_rewind"));

    /**
     * The holder is looked up again on every call from the given level's registry access, so the
     * storm_rewind entry must exist in that registry.
     */
    public static DamageSource stormRewind(ServerLevel level) {
        var holder = level.m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(STORM_REWIND);
        return new DamageSource(holder);
    }

    /**
     * 以风暴回溯的伤害类型让玩家死亡。
     * @param player 要处理的玩家
     */
    public static void killByStorm(ServerPlayer player) {
        DamageSource source = stormRewind(player.m_284548_());
        // Float.MAX_VALUE is passed as the amount so it is far above any health value a player can
        // have.
        player.m_6469_(source, Float.MAX_VALUE);
    }
}
