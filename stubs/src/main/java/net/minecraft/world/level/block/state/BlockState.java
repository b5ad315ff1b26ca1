// Stand-in for Minecraft's BlockState (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(block + " has no " + property);
        }
        return property.m_6908_().get(property.m_6908_().indexOf(value));
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(block + " has no " + property);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException(property + " can't be " + value);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A new instance on each call, unlike Minecraft's shared states, so compare with equals,
        // not ==.
        return new BlockState(block, changed);
    }

    public boolean m_60713_(Block other) { return block == other; }
    public Block m_60734_() { return block; }

    /**
     * Only air and water here; Minecraft reads a replaceable flag from the block's properties.
     */
    public boolean m_247087_() {
        return block == Blocks.AIR || block == Blocks.WATER;
    }

    public BlockState m_60717_(Rotation rotation) {
        return block.m_6843_(this, rotation);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }
}
