// Stand-in for Twilight Forest's twilightforest.util.EntityUtil: where a boss's treasure chest goes.
package twilightforest.util;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.world.entity.Mob;

import twilightforest.entity.EnforcedHomePoint;

public class EntityUtil {

	public static BlockPos bossChestLocation(Mob boss) {
		if (boss instanceof EnforcedHomePoint home && home.isRestrictionPointValid(boss.m_9236_().m_46472_())) {
			GlobalPos point = home.getRestrictionPoint();
			return point.m_122646_();
		}
		return boss.m_20183_();
	}
}
