// Stand-in for Minecraft's PlayerRenderer (see stubs/README.md): plain, not the game.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.LocalPlayer;

public class PlayerRenderer {
    private final PlayerModel<LocalPlayer> model = new PlayerModel<>();

    public PlayerModel<LocalPlayer> m_7200_() {
        return model;
    }
}
