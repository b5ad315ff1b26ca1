/*
 * Registers three harmful mob effects under the vertin_mod namespace through one deferred
 * register. StormEvents gives these effects to players during a syndrome phase and checks them
 * later to decide which effects to strip.
 */
package com.example.examplemod.storm;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "vertin_mod");

    /**
     * Each entry is an empty anonymous subclass, so only the category and the colour int vary
     * between the three.
     */
    public static final RegistryObject<MobEffect> GOLD_SYNDROME = MOB_EFFECTS.register("gold_syndrome",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0xD4AF37) {});

    public static final RegistryObject<MobEffect> WEAKNESS_SYNDROME = MOB_EFFECTS.register("weakness_syndrome",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x6F6F78) {});

    public static final RegistryObject<MobEffect> AGGRO_SYNDROME = MOB_EFFECTS.register("aggro_syndrome",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8B1A1A) {});

    /**
     * Must receive the mod event bus before registration runs, because get() on these entries
     * fails until they are registered.
     */
    public static void register(IEventBus bus) {
        MOB_EFFECTS.register(bus);
    }
}
