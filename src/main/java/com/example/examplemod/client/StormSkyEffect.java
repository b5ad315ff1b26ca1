/*
 * Keeps a target and a current cloud intensity. setCloudIntensity sets the target, clamped to
 * 0..1, and each client END tick moves the current value toward it by at most 0.01. A full change
 * from 0 to 1 takes 100 ticks. StormCloudRenderer reads the current value through
 * getCloudIntensity to blend cloud colour toward ash grey.
 */
package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side storm sky effects.
 * Makes clouds grayer during storm events.
 */
@Mod.EventBusSubscriber(
        modid = "vertin_mod",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class StormSkyEffect {

    private static final String SUITCASE_WORLD_ID = "vertin_mod:suitcase_world";

    /**
     * The value requested by callers; rendering never reads it directly.
     */
    private static float targetCloudIntensity = 0.0f;
    /**
     * The value rendering uses, which trails the target by the per-tick step.
     */
    private static float currentCloudIntensity = 0.0f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;

        // Only the current value is zeroed here, so the kept target makes clouds fade back in from
        // clear once a level is loaded.
        if (level == null) {
            currentCloudIntensity = 0.0f;
            return;
        }

        String dimension = level.m_46472_().m_135782_().toString();

        // Never affect suitcase world
        if (dimension.equals(SUITCASE_WORLD_ID)) {
            // Both are zeroed, so a target set while in the suitcase world is dropped on the next
            // tick, and leaving it starts from a clear sky until a new target is set.
            targetCloudIntensity = 0.0f;
            currentCloudIntensity = 0.0f;
            return;
        }

        // Gradual cloud transition (0.01 per tick)
        float transitionSpeed = 0.01f;

        // Clamping to the target prevents overshoot: current 0.995 with target 1.0 becomes 1.0,
        // not 1.005.
        if (currentCloudIntensity < targetCloudIntensity) {
            currentCloudIntensity = Math.min(targetCloudIntensity, currentCloudIntensity + transitionSpeed);
        } else if (currentCloudIntensity > targetCloudIntensity) {
            currentCloudIntensity = Math.max(targetCloudIntensity, currentCloudIntensity - transitionSpeed);
        }
    }

    /**
     * Set target cloud intensity
     */
    public static void setCloudIntensity(float intensity) {
        targetCloudIntensity = Math.max(0.0f, Math.min(1.0f, intensity));
    }

    /**
     * Get current cloud intensity for rendering
     */
    public static float getCloudIntensity() {
        return currentCloudIntensity;
    }

    /**
     * Clear all storm effects
     */
    public static void clear() {
        // Both values drop at once, with no fade.
        targetCloudIntensity = 0.0f;
        currentCloudIntensity = 0.0f;
    }
}
