// Stand-in for Minecraft's net.minecraft.core.Vec3i: three integer coordinates with value equality.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i ZERO = new Vec3i(0, 0, 0);

	private int x;
	private int y;
	private int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_123341_() { return x; }
	public int m_123342_() { return y; }
	public int m_123343_() { return z; }

	protected Vec3i m_142451_(int x) { this.x = x; return this; }
	protected Vec3i m_142448_(int y) { this.y = y; return this; }
	protected Vec3i m_142443_(int z) { this.z = z; return this; }

	public Vec3i m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof Vec3i v && v.x == x && v.y == y && v.z == z);
	}

	@Override
	public int hashCode() { return (y + z * 31) * 31 + x; }

	@Override
	public int compareTo(Vec3i o) {
		if (y != o.y) return y - o.y;
		if (z != o.z) return z - o.z;
		return x - o.x;
	}

	@Override
	public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
