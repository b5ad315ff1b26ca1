// Stand-in for Minecraft's StructurePlaceSettings (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
}
