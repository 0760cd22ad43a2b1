// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowOwnerGoal: walk (or teleport) back to the owner when far.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	@Nullable
	private LivingEntity owner;
	private final double speedModifier;
	private final float stopDistance;
	private final float startDistance;
	private final boolean canFly;
	private int timeToRecalcPath;

	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.speedModifier = speedModifier;
		this.startDistance = startDistance;
		this.stopDistance = stopDistance;
		this.canFly = canFly;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity owner = tamable.m_269323_();
		if (owner == null || owner.m_5833_() || tamable.m_21827_()) {
			return false;
		}
		if (tamable.m_20280_(owner) < (double) (startDistance * startDistance)) {
			return false;
		}
		this.owner = owner;
		return true;
	}

	@Override
	public boolean m_8045_() {
		if (tamable.m_21573_().m_26571_() || tamable.m_21827_() || owner == null) {
			return false;
		}
		return tamable.m_20280_(owner) > (double) (stopDistance * stopDistance);
	}

	@Override
	public void m_8056_() {
		this.timeToRecalcPath = 0;
	}

	@Override
	public void m_8041_() {
		this.owner = null;
		tamable.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		if (owner == null) {
			return;
		}
		tamable.m_21563_().m_24960_(owner, 10.0F, (float) tamable.m_8132_());
		if (--this.timeToRecalcPath <= 0) {
			this.timeToRecalcPath = this.m_183277_(10);
			if (tamable.m_20280_(owner) >= 144.0D) {
				// Minecraft tries up to ten random free spots near the owner, avoiding leaves
				// unless canFly; this stub puts the mob on the owner's exact position and never
				// reads canFly.
				tamable.m_6021_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_());
				tamable.m_21573_().m_26573_();
			} else {
				tamable.m_21573_().m_5624_(owner, speedModifier);
			}
		}
	}
}
