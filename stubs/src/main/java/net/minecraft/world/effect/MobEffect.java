// Stand-in for Minecraft's MobEffect (see stubs/README.md): plain, not the game.
package net.minecraft.world.effect;

public class MobEffect {
    /**
     * Category and color are ignored; the game stores both.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }
}
