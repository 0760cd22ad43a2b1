// Stand-in for Minecraft's net.minecraft.nbt.ShortTag: an immutable short value.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
	private final short data;

	ShortTag(short data) { this.data = data; }

	public static ShortTag m_129258_(short data) { return new ShortTag(data); }

	@Override
	public byte m_7060_() { return TAG_SHORT; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public Number m_8103_() { return data; }

}
