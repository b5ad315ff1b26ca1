// Stand-in for Minecraft's InputConstants (see stubs/README.md): plain, not the game.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_R = 82;
    public enum Type { KEYSYM, SCANCODE, MOUSE }
}
