// Stand-in for Minecraft's net.minecraft.util.Mth: plain math helpers (exact Math-based sin/cos, no lookup table).
package net.minecraft.util;

public final class Mth {
	private Mth() {}

	public static float m_14031_(float v) { return (float) Math.sin(v); }

	public static float m_14089_(float v) { return (float) Math.cos(v); }

	public static float m_14116_(float v) { return (float) Math.sqrt(v); }

	public static int m_14107_(double v) {
		int i = (int) v;
		return v < (double) i ? i - 1 : i;
	}

	public static int m_14165_(double v) {
		int i = (int) v;
		return v > (double) i ? i + 1 : i;
	}

	public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

	public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

	public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

	public static double m_14139_(double delta, double start, double end) { return start + delta * (end - start); }

	/**
	 * This uses exact Math.atan2, unlike Minecraft's Mth, which approximates atan2 with a lookup
	 * table, so results can differ slightly.
	 */
	public static double m_14136_(double y, double x) { return Math.atan2(y, x); }

	public static float m_14177_(float v) {
		float f = v % 360.0F;
		if (f >= 180.0F) f -= 360.0F;
		if (f < -180.0F) f += 360.0F;
		return f;
	}

	public static float m_216267_(RandomSource random, float min, float max) {
		return min >= max ? min : random.m_188501_() * (max - min) + min;
	}

}
