// Stand-in for Minecraft's Minecraft (see stubs/README.md): plain, not the game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import com.mojang.blaze3d.vertex.PoseStack;

public class Minecraft {
    private static Minecraft instance;
    /** The key mappings registered through RegisterKeyMappingsEvent. */
    public static final List<KeyMapping> keyMappings = new ArrayList<>();

    private final MinecraftServer server;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public MinecraftServer m_91092_() { return server; }

    /** Mirrors the local player, fires ClientTickEvent START/END, ticks the particles. */
    public void tick() {
        List<ServerPlayer> players = server.m_6846_().m_11314_();
        if (!players.isEmpty()) {
            ServerPlayer source = players.get(0);
            // The client level and player are rebuilt here from the first server player whenever
            // its dimension changes, unlike Minecraft, which receives them from the server over
            // the network.
            if (f_91073_ == null || f_91073_.m_46472_() != source.m_9236_().m_46472_()) {
                f_91073_ = new ClientLevel(source.m_284548_());
                f_91074_ = new LocalPlayer(f_91073_);
            }
            f_91074_.setPos(source.m_20185_(), source.m_20186_(), source.m_20189_());
            f_91074_.setYRot(source.m_146908_());
            f_91074_.setXRot(source.m_146909_());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        particleEngine.tick();
    }

    /** A key goes down or up, through the registered key mappings only. */
    public void keyPress(int keyCode, boolean down) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.keyCode == keyCode) {
                mapping.down = down;
            }
        }
    }

    public void renderPlayer(Player player) {
        // Partial tick 0 and packed light 0xF000F0 are fixed here, while Minecraft passes the
        // frame's own values.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, new PlayerRenderer(), 0.0F, new PoseStack(),
                new MultiBufferSource() {}, 0xF000F0));
    }
}
