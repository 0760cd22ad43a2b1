// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (host): holds the server levels by key, the players, templates and loot tables.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList(this);
	private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();
	private final LootDataManager lootData = new LootDataManager();

	public MinecraftServer() {
	}

	public void addLevel(ServerLevel level) {
		levels.put(level.m_46472_(), level);
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public StructureTemplateManager m_236738_() {
		return structureTemplateManager;
	}

	public LootDataManager getLootData() {
		return lootData;
	}

	/**
	 * Only ticks the levels; Minecraft's server tick also runs its connections, player list and
	 * scheduled tasks.
	 */
	public void tick() {
		for (ServerLevel level : levels.values()) {
			level.tick();
		}
	}
}
