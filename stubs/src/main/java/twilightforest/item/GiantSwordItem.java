// Stand-in for Twilight Forest's twilightforest.item.GiantSwordItem: a heavy, slow sword.
package twilightforest.item;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

public class GiantSwordItem extends SwordItem {

	public GiantSwordItem(Tier tier, Properties properties) {
		// No reach bonus here; Twilight Forest's giant sword extends its holder's reach.
		super(tier, 10, -3.5F, properties);
	}
}
