// Stand-in for Minecraft's ClientLevel (see stubs/README.md): plain, not the game.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final ServerLevel serverLevel;

    public ClientLevel(ServerLevel serverLevel) {
        super(serverLevel.m_46472_(), true, new HashMap<>(), serverLevel.m_9598_());
        this.serverLevel = serverLevel;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return serverLevel.m_8055_(pos);
    }

    public Vec3 m_104808_(float partialTick) {
        return new Vec3(1.0, 1.0, 1.0);
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft.m_91087_().particleEngine.add(options, this, x, y, z, dx, dy, dz);
    }

    // one above the highest non-air block of the column, or the level's minimum height
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and rows 319 down to -64 are scanned, unlike Minecraft,
        // which reads the chunk's stored heightmap of that type.
        for (int y = 319; y >= -64; y--) {
            if (!m_46859_(new BlockPos(x, y, z))) {
                return y + 1;
            }
        }
        return -64;
    }
}
