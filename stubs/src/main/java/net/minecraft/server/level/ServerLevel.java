// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (host): a server-side level that belongs to a MinecraftServer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level implements WorldGenLevel {
	private static final double PARTICLE_RANGE = 32.0D;

	private final MinecraftServer server;
	public final List<StructureStart> structureStarts = new ArrayList<>();

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
		super(dimension, false, seed);
		this.server = server;
		server.addLevel(this);
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	// An entity added where players are (or a player added where entities are) starts being tracked by them.
	@Override
	public boolean m_7967_(Entity entity) {
		boolean fresh = !entities.contains(entity);
		super.m_7967_(entity);
		if (fresh) {
			// Pairs start tracking at once at any distance; Minecraft starts tracking only within
			// tracking range.
			for (Entity other : List.copyOf(entities)) {
				if (other != entity && entity instanceof ServerPlayer player) startTracking(player, other);
				if (other != entity && other instanceof ServerPlayer player) startTracking(player, entity);
			}
		}
		// Always true; Minecraft returns false when it refuses an entity, such as one with a
		// duplicate UUID.
		return true;
	}

	private static void startTracking(ServerPlayer player, Entity entity) {
		entity.m_6457_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(player, entity));
	}

	@Nullable
	public Entity m_8791_(UUID uuid) {
		for (Entity entity : entities) {
			if (entity.m_20148_().equals(uuid)) {
				return entity;
			}
		}
		return null;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : entities) {
			if (entity instanceof ServerPlayer player && !player.m_213877_()) {
				players.add(player);
			}
		}
		return players;
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(new Particle(particle, false, x, y, z, xDist, yDist, zDist, count, speed));
		int received = 0;
		for (ServerPlayer player : m_6907_()) {
			double dx = player.m_20185_() - x;
			double dy = player.m_20186_() - y;
			double dz = player.m_20189_() - z;
			// Counts only, sending no packet, and measures from the exact position, not the block
			// centre Minecraft uses.
			if (dx * dx + dy * dy + dz * dz < PARTICLE_RANGE * PARTICLE_RANGE) {
				received++;
			}
		}
		return received;
	}
}
