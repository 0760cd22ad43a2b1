// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: now and then look at the nearest entity of a kind.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
	protected final Mob mob;
	@Nullable
	protected Entity lookAt;
	protected final float lookDistance;
	private int lookTime;
	protected final float probability;
	protected final Class<? extends LivingEntity> lookAtType;

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
		this(mob, lookAtType, lookDistance, 0.02F);
	}

	public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
		this.mob = mob;
		this.lookAtType = lookAtType;
		this.lookDistance = lookDistance;
		this.probability = probability;
		this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (mob.m_217043_().m_188501_() >= probability) {
			return false;
		}
		if (mob.m_5448_() != null) {
			lookAt = mob.m_5448_();
		} else {
			lookAt = null;
			double best = lookDistance * lookDistance;
			// Minecraft picks the nearest candidate that passes non-combat targeting checks,
			// including line of sight from the mob; this stub takes the nearest in the box within
			// lookDistance, seen or not.
			for (LivingEntity e : mob.m_9236_().m_45976_(lookAtType, mob.m_20191_().m_82377_(lookDistance, 3.0D, lookDistance))) {
				double d = e.m_20280_(mob);
				if (e != mob && d <= best) {
					best = d;
					lookAt = e;
				}
			}
		}
		return lookAt != null;
	}

	@Override
	public boolean m_8045_() {
		if (lookAt == null || !lookAt.m_6084_()) {
			return false;
		}
		if (mob.m_20280_(lookAt) > lookDistance * lookDistance) {
			return false;
		}
		return lookTime > 0;
	}

	@Override
	public void m_8056_() {
		lookTime = this.m_183277_(40 + mob.m_217043_().m_188503_(40));
	}

	@Override
	public void m_8041_() {
		lookAt = null;
	}

	@Override
	public void m_8037_() {
		if (lookAt != null && lookAt.m_6084_()) {
			mob.m_21563_().m_24946_(lookAt.m_20185_(), lookAt.m_20188_(), lookAt.m_20189_());
			--lookTime;
		}
	}
}
