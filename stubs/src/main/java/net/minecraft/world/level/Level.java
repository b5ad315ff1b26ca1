// Stand-in for Minecraft's Level (see stubs/README.md): plain, not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("minecraft", "overworld"));

    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.m_216327_();
    private final RegistryAccess registryAccess;

    protected Level(ResourceKey<Level> dimension, boolean clientSide, Map<BlockPos, BlockState> blocks, RegistryAccess registryAccess) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
        this.blocks = blocks;
        this.registryAccess = registryAccess;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public RandomSource m_213780_() { return random; }
    public RegistryAccess m_9598_() { return registryAccess; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        BlockState state = m_8055_(pos);
        return state.m_60734_().m_5888_(state);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.AIR);
    }

    // where the block changes, the old block's onRemove and the new one's onPlace run
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.m_60713_(Blocks.AIR)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        // Flags are ignored, and both callbacks run even on a client-side level; Minecraft runs
        // them only on the server and uses flags for neighbour updates and client sync.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    // leaves the fluid's block, water or air
    public boolean m_46961_(BlockPos pos, boolean moving) {
        // moving is ignored here, while Minecraft adds it to the update flags.
        Block left = m_6425_(pos).m_76152_() == Fluids.f_76193_ ? Blocks.WATER : Blocks.AIR;
        return m_7731_(pos, left.m_49966_(), 3);
    }

    public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.AIR)) {
            return false;
        }
        // No break particles, sound or game event here, unlike Minecraft's destroyBlock.
        if (drop) {
            Block.m_49950_(state, this, pos);
        }
        return m_46961_(pos, false);
    }

    // no fluid flows
    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    public boolean addFreshEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        // Returns true even for an entity already present, while Minecraft's server level refuses
        // the duplicate and returns false.
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : List.copyOf(entities)) {
            if (e.m_9236_() == this && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }
}
