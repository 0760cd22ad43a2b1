// Stand-in for Twilight Forest's twilightforest.world.TFTeleporter: Forge's default placement, remembering whether it is locked.
package twilightforest.world;

import net.minecraftforge.common.util.ITeleporter;

/**
 * No placement override, so Forge's default applies; Twilight Forest's finds or builds a portal.
 */
public class TFTeleporter implements ITeleporter {
	protected final boolean locked;

	public TFTeleporter(boolean locked) {
		this.locked = locked;
	}
}
