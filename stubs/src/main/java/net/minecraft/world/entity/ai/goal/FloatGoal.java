// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal: jump while in water (the host has no fluids).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return mob.m_20069_();
	}

	@Override
	public void m_8037_() {
		// Minecraft jumps on about 80% of ticks via the jump control; here the flag is set every
		// tick.
		mob.f_20899_ = true;
	}
}
