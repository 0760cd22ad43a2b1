// Stand-in for Twilight Forest's twilightforest.entity.ai.goal.SimplifiedAttackGoal: fly at the target and hit it when in reach.
package twilightforest.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class SimplifiedAttackGoal extends Goal {
	private static final int ATTACK_INTERVAL = 20;

	private final Mob mob;
	private int attackCooldown;

	public SimplifiedAttackGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = this.mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8056_() {
		this.attackCooldown = 0;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.mob.m_5448_();
		if (target == null) {
			return;
		}
		this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		this.mob.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + target.m_20206_() / 2.0D, target.m_20189_(), 1.0D);
		if (this.attackCooldown > 0) {
			this.attackCooldown--;
		}
		double reach = this.mob.m_20205_() * 2.0D + target.m_20205_();
		if (this.attackCooldown <= 0 && this.mob.m_20280_(target) <= reach * reach) {
			this.attackCooldown = ATTACK_INTERVAL;
			this.mob.m_7327_(target);
		}
	}
}
