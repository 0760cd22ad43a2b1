// Stand-in for Twilight Forest's twilightforest.events.EntityEvents: tells a player the final castle is unfinished.
package twilightforest.events;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.AdvancementEvent;

import twilightforest.TwilightForestMod;

public class EntityEvents {

	public static void alertPlayerCastleIsWIP(AdvancementEvent.AdvancementEarnEvent event) {
		if (event.getAdvancement().m_138327_().equals(TwilightForestMod.prefix("progression_end"))) {
			Player player = event.getEntity();
			player.sendSystemMessage(Component.m_237110_("gui.twilightforest.progression_end.message",
					Component.m_237115_("gui.twilightforest.progression_end.discord")));
		}
	}
}
