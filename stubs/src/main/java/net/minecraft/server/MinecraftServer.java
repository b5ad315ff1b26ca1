// Stand-in for Minecraft's MinecraftServer (see stubs/README.md): plain, not the game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final List<ResourceLocation> dimensions;
    private final Map<ResourceKey<Level>, Map<String, CompoundTag>> saved;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    /** A new world: the overworld and the given dimensions. */
    public MinecraftServer(List<ResourceLocation> dimensions) {
        this(dimensions, new HashMap<>());
    }

    /** The same world again, over what the given server saved. */
    public MinecraftServer(MinecraftServer before) {
        this(before.dimensions, before.saved);
        before.levels.values().forEach(level -> level.m_8895_().save());
    }

    private MinecraftServer(List<ResourceLocation> dimensions, Map<ResourceKey<Level>, Map<String, CompoundTag>> saved) {
        this.dimensions = dimensions;
        this.saved = saved;
        addLevel(Level.f_46428_);
        dimensions.forEach(id -> addLevel(ResourceKey.m_135785_(Registries.f_256858_, id)));
    }

    private void addLevel(ResourceKey<Level> key) {
        levels.put(key, new ServerLevel(this, key, saved.computeIfAbsent(key, k -> new HashMap<>())));
    }

    @Nullable
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.get(key); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public PlayerList m_6846_() { return playerList; }
    public RegistryAccess m_206579_() { return registryAccess; }
    public StructureTemplateManager m_236738_() { return structureManager; }

    /**
     * This tick only posts the Forge tick events and ticks players, where the game's tick also
     * runs every level, its entities and its chunks.
     */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerPlayer player : List.copyOf(playerList.m_11314_())) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.m_8119_();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
