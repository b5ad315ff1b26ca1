// Stand-in for Minecraft's StateDefinition (see stubs/README.md): plain, not the game.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    private StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() {
        return any;
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> m_61104_(Property<?>... added) {
            // No duplicate check, unlike Minecraft's builder, which throws.
            properties.addAll(List.of(added));
            return this;
        }

        // each property at its first value
        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> m_61101_() {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> p : properties) {
                values.put(p, p.m_6908_().get(0));
            }
            // One state only; Minecraft's builds every value combination.
            return new StateDefinition<>((S) new BlockState((Block) owner, values));
        }
    }
}
