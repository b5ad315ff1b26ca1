/*
 * Each client END tick, outside the suitcase dimension and while the stored intensity is positive,
 * spawns REVERSE_RAIN particles just above the ground in a 24-block square around the player.
 * Other code sets the intensity through setStormIntensity, clamped to 0..1. It decides both how
 * often a tick spawns anything and how many particles that tick spawns. ReverseRainParticle then
 * adds its own base upward speed to the velocities chosen here.
 */
package com.example.examplemod.client;

import com.example.examplemod.storm.ModParticles;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side storm ambient particle effect.
 * Spawns upward-moving particles near the player during storm events.
 */
@Mod.EventBusSubscriber(
        modid = "vertin_mod",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class StormReverseRainEffect {

    /**
     * The same id string appears in StormSkyEffect and ClientSuitcaseEvents, so they must change
     * together.
     */
    private static final String SUITCASE_WORLD_ID = "vertin_mod:suitcase_world";

    private static final Random RANDOM = new Random();

    // Current storm particle intensity, 0..1
    private static float stormIntensity = 0.0f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;

        if (level == null || player == null) return;

        String dimension = level.m_46472_().m_135782_().toString();
        if (dimension.equals(SUITCASE_WORLD_ID)) return;

        if (stormIntensity <= 0.0f) return;

        // Show particles based on storm intensity
        float effectIntensity = Math.min(1.0f, stormIntensity);

        // A tick spawns only with probability equal to the intensity: at 0.5 about half the ticks
        // spawn, and at 1.0 every tick does because nextFloat stays below 1.
        if (RANDOM.nextFloat() > effectIntensity) return;

        // Count is 1 plus floor of intensity times 14: 0.5 gives 8 particles and 1.0 gives 15.
        int particles = 1 + (int)(effectIntensity * 14);

        for (int i = 0; i < particles; i++) {

            // Offsets range from -12 to just under 12 blocks on each horizontal axis.
            double x = player.m_20185_() + (RANDOM.nextDouble() - 0.5D) * 24.0D;
            double z = player.m_20189_() + (RANDOM.nextDouble() - 0.5D) * 24.0D;

            // Math.floor maps negative coordinates to the right block: -0.5 becomes -1, where a
            // plain cast would give 0.
            int blockX = (int)Math.floor(x);
            int blockZ = (int)Math.floor(z);

            int surfaceY = level.m_6924_(
                    Heightmap.Types.MOTION_BLOCKING,
                    blockX,
                    blockZ
            );

            // Particles start 0.15 to 1.65 blocks above the column's heightmap surface.
            double y = surfaceY + 0.15D + RANDOM.nextDouble() * 1.5D;

            // Horizontal drift is within plus or minus 0.0075, and vertical speed is 0.04 to 0.09.
            double vx = (RANDOM.nextDouble() - 0.5D) * 0.015D;
            double vz = (RANDOM.nextDouble() - 0.5D) * 0.015D;
            double vy = 0.04D + RANDOM.nextDouble() * 0.05D;

            level.m_7106_(
                    ModParticles.REVERSE_RAIN.get(),
                    x,
                    y,
                    z,
                    vx,
                    vy,
                    vz
            );
        }
    }

    /**
     * Set storm particle intensity
     */
    public static void setStormIntensity(float intensity) {
        // Clamped to 0..1: 1.5 is stored as 1 and -0.2 as 0, which stops spawning.
        stormIntensity = Math.max(0.0f, Math.min(1.0f, intensity));
    }

    /**
     * Get current storm intensity on client
     */
    public static float getStormIntensity() {
        return stormIntensity;
    }

    /**
     * Clear storm effect
     */
    public static void clear() {
        // Spawning stops from the next tick, since zero intensity returns early.
        stormIntensity = 0.0f;
    }
}
