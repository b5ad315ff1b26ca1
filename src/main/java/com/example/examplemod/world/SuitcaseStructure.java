/*
 * Places the suitcase_room structure template into a level once, with its origin at a fixed
 * position, and uses a block at a second fixed position as a done marker. Every outcome, including
 * a missing template, a placement failure and success, is reported to the player as a text message
 * through m_213846_.
 */
package com.example.examplemod.world;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class SuitcaseStructure {

    private static final BlockPos STRUCTURE_POS = new BlockPos(0, 64, 0);
    private static final BlockPos MARKER_POS = new BlockPos(0, -63, 0);

    public static void generateIfNeeded(ServerLevel level, ServerPlayer player) {

        // The marker is checked first, so once the room is placed, repeat calls stop after a
        // single block lookup.
        if (level.m_8055_(MARKER_POS).m_60713_(Blocks.f_50752_)) {
            return;
        }

        ResourceLocation structureId = ResourceLocation.fromNamespaceAndPath(
                "vertin_mod",
                "suitcase_room"
        );

        StructureTemplate template =
                level.m_215082_().m_230359_(structureId);

        // A zero size on any axis is treated as an absent or empty template, and nothing is
        // placed.
        if (template.m_163801_().m_123341_() == 0
                || template.m_163801_().m_123342_() == 0
                || template.m_163801_().m_123343_() == 0) {

            player.m_213846_(
                    Component.m_237113_("ERROR: suitcase_room.nbt not found or empty.")
            );
            return;
        }

        player.m_213846_(
                Component.m_237113_("Structure found: "
                        + template.m_163801_().m_123341_() + "x"
                        + template.m_163801_().m_123342_() + "x"
                        + template.m_163801_().m_123343_())
        );

        boolean placed = template.m_230328_(
                level,
                STRUCTURE_POS,
                STRUCTURE_POS,
                new StructurePlaceSettings(),
                level.m_213780_(),
                2
        );

        // The marker is written only after a successful placement, so after a failure the next
        // call tries again.
        if (placed) {
            level.m_46597_(
                    MARKER_POS,
                    Blocks.f_50752_.m_49966_()
            );
            player.m_213846_(
                    Component.m_237113_("Structure generated successfully.")
            );
        } else {
            player.m_213846_(
                    Component.m_237113_("ERROR: Structure placement failed.")
            );
        }
    }
}
