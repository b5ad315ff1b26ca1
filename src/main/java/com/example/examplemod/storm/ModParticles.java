/*
 * Registers one simple particle type, reverse_rain, under vertin_mod through a deferred register
 * that must be given the mod event bus.
 */
package com.example.examplemod.storm;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "vertin_mod");

    public static final RegistryObject<SimpleParticleType> REVERSE_RAIN =
            PARTICLES.register("reverse_rain", () -> new SimpleParticleType(false));

    public static void register(IEventBus bus) {
        PARTICLES.register(bus);
    }
}
