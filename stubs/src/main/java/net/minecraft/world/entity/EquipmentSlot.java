// Stand-in for Minecraft's EquipmentSlot (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
