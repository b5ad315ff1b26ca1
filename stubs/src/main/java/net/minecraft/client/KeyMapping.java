// Stand-in for Minecraft's KeyMapping (see stubs/README.md): plain, not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    final int keyCode;
    boolean down;

    /**
     * The type and category are ignored here, unlike Minecraft.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public boolean m_90857_() {
        return down;
    }

    @Override
    public String toString() {
        return name;
    }
}
