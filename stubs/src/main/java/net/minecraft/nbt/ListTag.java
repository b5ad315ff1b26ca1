// Stand-in for Minecraft's ListTag (see stubs/README.md): plain, not the game.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override
    public Tag get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    /**
     * No element type check is made here, unlike Minecraft, which rejects a tag of another type.
     */
    @Override
    public void add(int i, Tag tag) { list.add(i, tag); }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
