// Stand-in for Twilight Forest's twilightforest.client.TFClientEvents: the shared trophy rotation ticker.
package twilightforest.client;

import net.minecraftforge.event.TickEvent;

public class TFClientEvents {
	public static float rotationTicker = 0;

	public static void clientTick(TickEvent.ClientTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			rotationTicker = rotationTicker >= 359.0F ? 0.0F : rotationTicker + 1.0F;
		}
	}
}
