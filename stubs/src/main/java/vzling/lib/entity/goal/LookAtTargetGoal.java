// Stand-in for the vzling library's vzling.lib.entity.goal.LookAtTargetGoal: keeps the mob looking at its target.
package vzling.lib.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class LookAtTargetGoal extends Goal {
	private final Mob mob;

	public LookAtTargetGoal(Mob mob) {
		this.mob = mob;
		this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = mob.m_5448_();
		if (target != null) {
			mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
		}
	}
}
