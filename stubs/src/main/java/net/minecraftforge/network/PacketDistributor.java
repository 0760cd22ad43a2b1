// Stand-in for Forge's net.minecraftforge.network.PacketDistributor: picks the players a message goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(PacketDistributor::trackersAndSelf);

	private final Function<T, List<ServerPlayer>> players;

	private PacketDistributor(Function<T, List<ServerPlayer>> players) {
		this.players = players;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(() -> players.apply(input.get()));
	}

	private static List<ServerPlayer> trackersAndSelf(Entity entity) {
		List<ServerPlayer> out = new ArrayList<>();
		if (entity instanceof ServerPlayer player) {
			out.add(player);
		}
		// Every player in the level counts here, not just those tracking the entity as in Forge.
		for (Player player : entity.m_9236_().m_6907_()) {
			if (player != entity && player instanceof ServerPlayer serverPlayer) {
				out.add(serverPlayer);
			}
		}
		return out;
	}

	public static class PacketTarget {
		private final Supplier<List<ServerPlayer>> players;

		PacketTarget(Supplier<List<ServerPlayer>> players) {
			this.players = players;
		}

		public List<ServerPlayer> players() {
			return players.get();
		}
	}
}
