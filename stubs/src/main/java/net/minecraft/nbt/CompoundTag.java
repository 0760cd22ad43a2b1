// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a map of names to tags with typed getters and setters.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	/**
	 * Keeps keys in insertion order, while the real CompoundTag stores them in a hash map, so
	 * iteration and printed order can differ.
	 */
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	public CompoundTag() {}

	@Override
	public byte m_7060_() { return TAG_COMPOUND; }

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public Set<String> m_128431_() { return tags.keySet(); }

	public boolean m_128456_() { return tags.isEmpty(); }

	@Nullable
	public Tag m_128365_(String key, Tag value) {
		if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
		return tags.put(key, value);
	}

	public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }
	public void m_128376_(String key, short v) { tags.put(key, ShortTag.m_129258_(v)); }
	public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
	public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }
	public void m_128347_(String key, double v) { tags.put(key, DoubleTag.m_128500_(v)); }
	public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
	public void m_128379_(String key, boolean v) { tags.put(key, ByteTag.m_128273_(v)); }

	public void m_128362_(String key, UUID id) { tags.put(key, NbtUtils.m_129226_(id)); }

	public UUID m_128342_(String key) { return NbtUtils.m_129233_(tags.get(key)); }

	public boolean m_128403_(String key) {
		Tag t = tags.get(key);
		return t instanceof IntArrayTag a && a.m_128648_().length == 4;
	}

	@Nullable
	public Tag m_128423_(String key) { return tags.get(key); }

	public byte m_128435_(String key) {
		Tag t = tags.get(key);
		return t == null ? TAG_END : t.m_7060_();
	}

	public boolean m_128441_(String key) { return tags.containsKey(key); }

	public boolean m_128425_(String key, int type) {
		int id = m_128435_(key);
		if (id == type) return true;
		if (type != TAG_ANY_NUMERIC) return false;
		return id >= TAG_BYTE && id <= TAG_DOUBLE;
	}

	private NumericTag num(String key) {
		return tags.get(key) instanceof NumericTag n ? n : null;
	}

	public byte m_128445_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7063_(); }
	public short m_128448_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7053_(); }
	public int m_128451_(String key) { NumericTag n = num(key); return n == null ? 0 : n.m_7047_(); }
	public float m_128457_(String key) { NumericTag n = num(key); return n == null ? 0f : n.m_7057_(); }
	public double m_128459_(String key) { NumericTag n = num(key); return n == null ? 0d : n.m_7061_(); }
	public boolean m_128471_(String key) { return m_128445_(key) != 0; }

	public String m_128461_(String key) {
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	public int[] m_128465_(String key) {
		return tags.get(key) instanceof IntArrayTag a ? a.m_128648_() : new int[0];
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag m_128437_(String key, int elementType) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == elementType)) return l;
		return new ListTag();
	}

	public void m_128473_(String key) { tags.remove(key); }

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }

	@Override
	public String toString() {
		// Prints bare key:value pairs, where the real class quotes and escapes keys that are not
		// simple names in its text form.
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			if (sb.length() > 1) sb.append(',');
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
