// Stand-in for Minecraft's CompoundTag (see stubs/README.md): plain, not the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    // values kept as plain Java values; absent or mismatched keys read as 0, "", false, empty
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }

    public void m_128359_(String key, String v) { values.put(key, v); }
    public void m_128356_(String key, long v) { values.put(key, v); }
    /**
     * Copies the array, unlike Minecraft, which keeps the caller's array in the tag.
     */
    public void m_128388_(String key, long[] v) { values.put(key, v.clone()); }
    public void m_128379_(String key, boolean v) { values.put(key, (byte) (v ? 1 : 0)); }
    public void m_128347_(String key, double v) { values.put(key, v); }
    public void m_128350_(String key, float v) { values.put(key, v); }
    public void m_128405_(String key, int v) { values.put(key, v); }
    public void m_128365_(String key, Tag v) { values.put(key, v); }

    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public long m_128454_(String key) { return number(key).longValue(); }
    public long[] m_128467_(String key) { return values.get(key) instanceof long[] a ? a.clone() : new long[0]; }
    public boolean m_128471_(String key) { return number(key).byteValue() != 0; }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public float m_128457_(String key) { return number(key).floatValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }

    /**
     * The type argument is ignored here, while Minecraft returns an empty list when the element
     * type differs.
     */
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list ? list : new ListTag();
    }

    private Number number(String key) {
        return values.get(key) instanceof Number n ? n : 0;
    }
}
