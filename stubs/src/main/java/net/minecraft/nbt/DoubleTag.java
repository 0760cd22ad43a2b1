// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag: an immutable double value.
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
	private final double data;

	DoubleTag(double data) { this.data = data; }

	public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }

	@Override
	public byte m_7060_() { return TAG_DOUBLE; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public Number m_8103_() { return data; }

}
