// Stand-in for Minecraft's Entity (see stubs/README.md): plain, not the game.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final int id = IDS.incrementAndGet();
    private final CompoundTag persistentData = new CompoundTag();
    protected Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean shiftKeyDown;
    private Component customName;
    protected boolean removed;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }

    @Nullable
    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public boolean m_6047_() { return shiftKeyDown; }
    public int m_19879_() { return id; }
    public boolean m_6084_() { return !removed; }
    public boolean m_8077_() { return customName != null; }
    @Nullable
    public Component m_7770_() { return customName; }
    public CompoundTag getPersistentData() { return persistentData; }
    public DamageSources m_269291_() { return new DamageSources(); }

    public AABB m_20191_() {
        // Every entity gets a player-sized 0.6 by 1.8 box here, while the game sizes it by entity
        // type.
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * This is empty here, while the game's tick moves the entity and runs its per-tick logic.
     */
    public void m_8119_() {
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public void setCustomName(@Nullable Component name) { this.customName = name; }
}
