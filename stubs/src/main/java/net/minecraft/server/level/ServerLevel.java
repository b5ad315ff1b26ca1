// Stand-in for Minecraft's ServerLevel (see stubs/README.md): plain, not the game.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final Set<ChunkPos> forcedChunks = new HashSet<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Map<String, CompoundTag> saved) {
        super(dimension, false, new HashMap<>(), server.m_206579_());
        this.server = server;
        this.dataStorage = new DimensionDataStorage(saved);
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; }
    public StructureTemplateManager m_215082_() { return server.m_236738_(); }

    public boolean m_8602_(int chunkX, int chunkZ, boolean forced) {
        ChunkPos pos = new ChunkPos(chunkX, chunkZ);
        // Only the set is updated; the game also adds or removes the chunk's load ticket.
        return forced ? forcedChunks.add(pos) : forcedChunks.remove(pos);
    }

    public Set<ChunkPos> getForcedChunks() {
        return Set.copyOf(forcedChunks);
    }
}
