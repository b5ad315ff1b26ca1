// Stand-in for Minecraft's PlayerList (see stubs/README.md): plain, not the game.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** A player joins the overworld at 0.5, 64, 0.5 in survival; the first is the client's. */
    public ServerPlayer join(String name) {
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(overworld, name);
        player.setPos(0.5, 64.0, 0.5);
        overworld.addFreshEntity(player);
        players.add(player);
        return player;
    }
}
