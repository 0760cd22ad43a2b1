// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: a boss bar with the players who see it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) {
		super(java.util.UUID.randomUUID(), name, color, overlay);
	}

	public void m_6543_(ServerPlayer player) {
		if (!players.contains(player)) {
			// No packet is sent here, unlike Minecraft; the bar is recorded on the player's
			// bossBars list instead.
			players.add(player);
			player.bossBars.add(this);
		}
	}

	public void m_6539_(ServerPlayer player) {
		players.remove(player);
		player.bossBars.remove(this);
	}

	public void m_7706_() {
		players.forEach(player -> player.bossBars.remove(this));
		players.clear();
	}

	public Collection<ServerPlayer> m_8324_() {
		return Collections.unmodifiableList(players);
	}
}
