// Stand-in for Minecraft's net.minecraft.util.RandomSource: a seeded random source (48-bit LCG, as java.util.Random).
package net.minecraft.util;

public interface RandomSource {
	static RandomSource m_216335_(long seed) {
		return new Seeded(seed);
	}

	int m_188503_(int bound);

	long m_188505_();

	boolean m_188499_();

	float m_188501_();

	double m_188500_();

	double m_188583_();

	static RandomSource m_216327_() {
		// No counter is mixed in as in Minecraft's create(), so two calls with the same nanoTime
		// reading give the same sequence; Seeded's XOR undoes this one.
		return new Seeded(System.nanoTime() ^ 0x5DEECE66DL);
	}

	default double m_216328_(double center, double spread) {
		return center + spread * (m_188500_() - m_188500_());
	}

	final class Seeded implements RandomSource {
		private long seed;
		private double nextNextGaussian;
		private boolean haveNextNextGaussian;

		Seeded(long seed) {
			this.seed = (seed ^ 0x5DEECE66DL) & ((1L << 48) - 1);
		}

		private int next(int bits) {
			seed = (seed * 0x5DEECE66DL + 0xBL) & ((1L << 48) - 1);
			return (int) (seed >>> (48 - bits));
		}

		@Override
		public int m_188503_(int bound) {
			if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
			if ((bound & -bound) == bound) return (int) ((long) bound * (long) next(31) >> 31);
			int bits, val;
			do {
				bits = next(31);
				val = bits % bound;
			} while (bits - val + (bound - 1) < 0);
			return val;
		}

		@Override
		public long m_188505_() { return ((long) next(32) << 32) + next(32); }

		@Override
		public boolean m_188499_() { return next(1) != 0; }

		@Override
		public float m_188501_() { return next(24) * 5.9604645E-8F; }

		@Override
		public double m_188500_() { return (((long) next(26) << 27) + next(27)) * 1.1102230246251565E-16D; }

		@Override
		public double m_188583_() {
			if (haveNextNextGaussian) {
				haveNextNextGaussian = false;
				return nextNextGaussian;
			}
			double v1, v2, s;
			do {
				v1 = 2 * m_188500_() - 1;
				v2 = 2 * m_188500_() - 1;
				s = v1 * v1 + v2 * v2;
			} while (s >= 1 || s == 0);
			double m = StrictMath.sqrt(-2 * StrictMath.log(s) / s);
			nextNextGaussian = v2 * m;
			haveNextNextGaussian = true;
			return v1 * m;
		}
	}
}
