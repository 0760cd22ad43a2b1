// Stand-in for Twilight Forest's twilightforest.advancements.HurtBossTrigger: records who was triggered for which boss.
package twilightforest.advancements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class HurtBossTrigger {
	public final List<Triggered> triggered = new ArrayList<>();

	/**
	 * This only records the call, while the real trigger grants advancement criteria.
	 */
	public void trigger(ServerPlayer player, Entity boss) {
		triggered.add(new Triggered(player, boss));
	}

	public record Triggered(ServerPlayer player, Entity boss) {
	}
}
