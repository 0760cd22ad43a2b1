// Stand-in for Minecraft's net.minecraft.nbt.IntArrayTag: an int array value (UUIDs are kept as four ints).
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
	private int[] data;

	public IntArrayTag(int[] data) { this.data = data; }

	public int[] m_128648_() { return data; }

	@Override
	public byte m_7060_() { return TAG_INT_ARRAY; }

	@Override
	public Tag m_6426_() { return new IntArrayTag(data.clone()); }

	@Override
	public boolean equals(Object o) { return o instanceof IntArrayTag t && Arrays.equals(t.data, data); }

	@Override
	public int hashCode() { return Arrays.hashCode(data); }

	/**
	 * Prints [1, 2]; the game writes [I;1,2].
	 */
	@Override
	public String toString() { return Arrays.toString(data); }
}
