package com.example.examplemod.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Handles client-side storm cloud rendering.
 * Renders clouds with ashy/dark appearance during storm events.
 */
public class StormCloudRenderer {

    private static final String SUITCASE_WORLD_ID = "vertin_mod:suitcase_world";

    /**
     * Modifies cloud color to create ashy storm clouds.
     *
     * @param level The client level
     * @param originalColor The original cloud color
     * @return Modified color with ashy/dark appearance
     */
    public static Vec3 modifyCloudColor(ClientLevel level, Vec3 originalColor) {

        if (level == null) return originalColor;
        String dimension = level.m_46472_().m_135782_().toString();
        // The suitcase world always keeps the original cloud color.
        if (dimension.equals(SUITCASE_WORLD_ID)) return originalColor;

        float intensity = StormSkyEffect.getCloudIntensity();
        // Zero or negative intensity returns the input object itself.
        if (intensity <= 0.0f) return originalColor;

        // Clamp intensity to reasonable range
        intensity = Math.max(0.0f, Math.min(1.0f, intensity));

        // Calculate original luminance
        double originalLuminance = (originalColor.f_82479_ + originalColor.f_82480_ + originalColor.f_82481_) / 3.0;

        // Create ashy version - darker and grayish
        // Keep some color variation but make it much darker and more gray
        double ashLuminance = originalLuminance * 0.45; // 45% of original luminance

        // Add slight blue-gray tint to simulate ash
        double ashR = ashLuminance * 0.92;  // Slightly less red
        double ashG = ashLuminance * 0.95;  // Slightly less green
        // ashB keeps the full scaled luminance, so the gray leans blue. At intensity 1 the result
        // is the pure ash color.
        double ashB = ashLuminance;          // Full blue for slight gray tint

        // Blend between original and ashy color based on intensity
        double blendedR = lerp(originalColor.f_82479_, ashR, intensity);
        double blendedG = lerp(originalColor.f_82480_, ashG, intensity);
        double blendedB = lerp(originalColor.f_82481_, ashB, intensity);

        // Example: white (1,1,1) at intensity 0.5 gives ash (0.414, 0.4275, 0.45) and a blend of
        // about (0.707, 0.714, 0.725).
        return new Vec3(blendedR, blendedG, blendedB);
    }

    /**
     * Linear interpolation between two values.
     */
    private static double lerp(double a, double b, double t) {
        return a + t * (b - a);
    }
}
