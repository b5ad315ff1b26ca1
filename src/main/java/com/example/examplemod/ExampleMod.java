/*
 * Wires the mod into Forge at load. The constructor hands the mod event bus to each registry
 * holder, so blocks, items, effects and particle types are queued for registration, and it then
 * sets up the network channel. A client-only subscriber links the reverse-rain particle type to
 * its provider.
 */
package com.example.examplemod;

import com.example.examplemod.block.ModBlocks;
import com.example.examplemod.client.ReverseRainParticle;
import com.example.examplemod.item.ModItems;
import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.storm.ModEffects;
import com.example.examplemod.storm.ModParticles;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("vertin_mod")
public class ExampleMod {

    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        ModParticles.register(modEventBus);
        ModNetworking.register();
    }

    @Mod.EventBusSubscriber(modid = "vertin_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
            // This runs during particle-provider registration, when REVERSE_RAIN.get() already
            // resolves. registerSpriteSet passes each ReverseRainParticle.Provider the sprite set
            // loaded for that type.
            event.registerSpriteSet(ModParticles.REVERSE_RAIN.get(), ReverseRainParticle.Provider::new);
        }
    }
}
