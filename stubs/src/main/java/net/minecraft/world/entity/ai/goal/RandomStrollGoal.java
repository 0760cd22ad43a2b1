// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal: now and then walk to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;
	protected final double speedModifier;
	protected int interval;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, 120);
	}

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.interval = interval;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_217043_().m_188503_(m_186073_(interval)) != 0) {
			return false;
		}
		Vec3 pos = this.m_7037_();
		if (pos == null) {
			return false;
		}
		wantedX = pos.f_82479_;
		wantedY = pos.f_82480_;
		wantedZ = pos.f_82481_;
		return true;
	}

	/**
	 * In this stub the spot is a uniform offset of up to 10 blocks across and 7 up or down, never
	 * null and never checked, unlike Minecraft, which searches for a usable position and may find
	 * none.
	 */
	@Nullable
	protected Vec3 m_7037_() {
		double x = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10;
		double y = mob.m_20186_() + mob.m_217043_().m_188503_(15) - 7;
		double z = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
		return new Vec3(x, y, z);
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier);
	}

	@Override
	public void m_8041_() {
		mob.m_21573_().m_26573_();
	}
}
