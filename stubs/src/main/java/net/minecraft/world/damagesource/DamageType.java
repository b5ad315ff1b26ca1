// Stand-in for Minecraft's DamageType (see stubs/README.md): plain, not the game.
package net.minecraft.world.damagesource;

public class DamageType {
    private final String msgId;

    public DamageType(String msgId) {
        this.msgId = msgId;
    }

    public String m_269150_() {
        return msgId;
    }
}
