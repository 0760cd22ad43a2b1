// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: the local difficulty at a place and time.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonPhase) {
		this.base = base;
		this.effectiveDifficulty = calculateDifficulty(base, levelTime, chunkInhabitedTime, moonPhase);
	}

	public Difficulty m_19048_() { return base; }

	public float m_19056_() { return effectiveDifficulty; }

	private static float calculateDifficulty(Difficulty difficulty, long levelTime, long chunkInhabitedTime, float moonPhase) {
		if (difficulty == Difficulty.PEACEFUL) return 0.0F;
		boolean hard = difficulty == Difficulty.HARD;
		float f = 0.75F;
		float g = Mth.m_14036_(((float) levelTime + -72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
		f += g;
		float h = 0.0F;
		h += Mth.m_14036_((float) chunkInhabitedTime / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
		h += Mth.m_14036_(moonPhase * 0.25F, 0.0F, g);
		if (difficulty == Difficulty.EASY) h *= 0.5F;
		f += h;
		return (float) difficulty.m_19028_() * f;
	}
}
