// Stand-in for Minecraft's net.minecraft.nbt.NumericTag: a number tag readable as any numeric type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
	public abstract Number m_8103_();

	public int m_7047_() { return m_8103_().intValue(); }
	public short m_7053_() { return m_8103_().shortValue(); }
	public byte m_7063_() { return m_8103_().byteValue(); }
	public double m_7061_() { return m_8103_().doubleValue(); }
	public float m_7057_() { return m_8103_().floatValue(); }

	@Override
	public String m_7916_() { return m_8103_().toString(); }

	@Override
	public boolean equals(Object o) {
		// Boxed equals makes NaN equal NaN and 0.0 unequal to -0.0, while the real tags compare
		// with ==.
		return o != null && o.getClass() == getClass() && ((NumericTag) o).m_8103_().equals(m_8103_());
	}

	@Override
	public int hashCode() { return m_8103_().hashCode(); }

	@Override
	public String toString() { return m_8103_().toString(); }
}
