// Stand-in for Minecraft's StructureTemplateManager (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    // reads data/<ns>/structures/<path>.nbt; none there -> an empty template of size 0
    public StructureTemplate m_230359_(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::load);
    }

    private static StructureTemplate load(ResourceLocation id) {
        String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                return new StructureTemplate(new Vec3i(0, 0, 0), Map.of());
            }
            CompoundBinaryTag nbt = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
            ListBinaryTag size = nbt.getList("size");
            ListBinaryTag palette = nbt.getList("palette");
            ListBinaryTag blocks = nbt.getList("blocks");
            Map<BlockPos, BlockState> placed = new LinkedHashMap<>();
            for (int i = 0; i < blocks.size(); i++) {
                CompoundBinaryTag entry = blocks.getCompound(i);
                ListBinaryTag pos = entry.getList("pos");
                // Only the palette Name is read; Properties, block entity data and entities are
                // dropped, so each block takes its default state.
                String name = palette.getCompound(entry.getInt("state")).getString("Name");
                Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(name));
                placed.put(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), (block == null ? Blocks.AIR : block).m_49966_());
            }
            return new StructureTemplate(new Vec3i(size.getInt(0), size.getInt(1), size.getInt(2)), placed);
        } catch (IOException e) {
            // Throws here, while Minecraft's manager logs a read failure and treats the template
            // as missing.
            throw new IllegalStateException("Can't read structure " + id, e);
        }
    }
}
