// Stand-in for Minecraft's net.minecraft.nbt.ByteTag: an immutable byte value.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
	private final byte data;

	ByteTag(byte data) { this.data = data; }

	/**
	 * Makes a new tag on every call, while Minecraft returns cached shared instances.
	 */
	public static ByteTag m_128266_(byte data) { return new ByteTag(data); }

	@Override
	public byte m_7060_() { return TAG_BYTE; }

	@Override
	public Tag m_6426_() { return this; }

	@Override
	public Number m_8103_() { return data; }

	public static ByteTag m_128273_(boolean b) { return new ByteTag((byte) (b ? 1 : 0)); }
}
