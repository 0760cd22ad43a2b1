// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootDataManager: loot tables read from the classpath (data/ns/loot_tables/path.json).
package net.minecraft.world.level.storage.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
	private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

	/**
	 * Tables load from the classpath on first request, and a read error throws. The game instead
	 * loads every table when data reloads.
	 */
	public LootTable getLootTable(ResourceLocation id) {
		LootTable table = tables.get(id);
		if (table == null) {
			table = read(id);
			tables.put(id, table);
		}
		return table;
	}

	private LootTable read(ResourceLocation id) {
		String path = "data/" + id.m_135827_() + "/loot_tables/" + id.m_135815_() + ".json";
		try (InputStream in = LootDataManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				return LootTable.EMPTY;
			}
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			return new LootTable(json, this);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read loot table " + path, e);
		}
	}
}
