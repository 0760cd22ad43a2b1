// Stand-in for the vzling library's vzling.lib.entity.goal.EmptyMeleeAttackGoal: chases the target without striking.
package vzling.lib.entity.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public class EmptyMeleeAttackGoal extends MeleeAttackGoal {
	public EmptyMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(mob, speedModifier, followingTargetEvenIfNotSeen);
	}

	@Override
	protected void m_6739_(LivingEntity enemy, double distanceToEnemySqr) {
	}
}
