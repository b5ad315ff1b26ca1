// Stand-in for Minecraft's MobEffectCategory (see stubs/README.md): plain, not the game.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
