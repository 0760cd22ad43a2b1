// Stand-in for Minecraft's net.minecraft.nbt.ListTag: a plain list of tags of one element type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type = TAG_END;

	public ListTag() {}

	@Override
	public byte m_7060_() { return TAG_LIST; }

	public int m_7264_() { return type; }

	@Override
	public Tag m_6426_() {
		ListTag copy = new ListTag();
		copy.type = type;
		for (Tag t : list) copy.list.add(t.m_6426_());
		return copy;
	}

	@Override
	public Tag get(int index) { return list.get(index); }

	@Override
	public int size() { return list.size(); }

	@Override
	public Tag set(int index, Tag tag) {
		check(tag);
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		check(tag);
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		Tag t = list.remove(index);
		if (list.isEmpty()) type = TAG_END;
		return t;
	}

	/**
	 * The game refuses a TAG_END tag here; this stub takes one, leaving the list untyped.
	 */
	private void check(Tag tag) {
		if (type == TAG_END) type = tag.m_7060_();
		else if (tag.m_7060_() != type) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
	}

	public CompoundTag m_128728_(int index) {
		if (index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c) return c;
		return new CompoundTag();
	}

	@Override
	public boolean equals(Object o) { return o instanceof ListTag l && l.list.equals(list); }

	@Override
	public int hashCode() { return list.hashCode(); }

	@Override
	public String toString() { return list.toString(); }
}
