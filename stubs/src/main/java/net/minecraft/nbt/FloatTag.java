// Stand-in for Minecraft's net.minecraft.nbt.FloatTag: an immutable float value.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
	private final float data;

	FloatTag(float data) { this.data = data; }

	public static FloatTag m_128566_(float data) { return new FloatTag(data); }

	@Override
	public byte m_7060_() { return TAG_FLOAT; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public Number m_8103_() { return data; }

}
