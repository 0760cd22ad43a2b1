// Stand-in for the vzling library's vzling.lib.entity.goal.FreezeGoal: holds moving, looking and jumping while its condition holds.
package vzling.lib.entity.goal;

import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import net.minecraft.world.entity.ai.goal.Goal;

public class FreezeGoal extends Goal {
	private final BooleanSupplier condition;

	public FreezeGoal(BooleanSupplier condition) {
		this.condition = condition;
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
	}

	@Override
	public boolean m_8036_() {
		return condition.getAsBoolean();
	}

	@Override
	public boolean m_8045_() {
		return condition.getAsBoolean();
	}
}
