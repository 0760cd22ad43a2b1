// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: walk to the target and hit it within reach every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * In this stub the goal starts whenever a living target is set, unlike Minecraft, which also
	 * rate-limits the check and needs a path to the target or the target already within reach.
	 */
	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public boolean m_8045_() {
		LivingEntity target = mob.m_5448_();
		if (target == null || !target.m_6084_()) {
			return false;
		}
		if (!followingTargetEvenIfNotSeen) {
			return !mob.m_21573_().m_26571_();
		}
		return !(target instanceof net.minecraft.world.entity.player.Player player) || !player.m_5833_() && !player.m_7500_();
	}

	@Override
	public void m_8056_() {
		mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier);
		this.ticksUntilNextAttack = 0;
	}

	@Override
	public void m_8041_() {
		mob.m_21573_().m_26573_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		if (target == null) {
			return;
		}
		mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		if (mob.m_21573_().m_26571_()) {
			mob.m_21573_().m_5624_(target, speedModifier);
		}
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		this.m_6739_(target, mob.m_20280_(target));
	}

	protected void m_6739_(LivingEntity enemy, double distanceToEnemySqr) {
		if (distanceToEnemySqr <= this.m_6639_(enemy) && this.ticksUntilNextAttack <= 0) {
			this.ticksUntilNextAttack = this.m_183277_(20);
			this.mob.m_6674_(InteractionHand.MAIN_HAND);
			this.mob.m_7327_(enemy);
		}
	}

	protected double m_6639_(LivingEntity target) {
		return this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + target.m_20205_();
	}
}
