// Stand-in for the vzling library's vzling.lib.entity.ai.VzlingPathNavigateGround: the bosses' ground navigation.
package vzling.lib.entity.ai;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;

public class VzlingPathNavigateGround extends GroundPathNavigation {
	public VzlingPathNavigateGround(Mob mob, Level level) {
		super(mob, level);
	}
}
