// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable: pools of weighted entries rolled with the level's random source.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class LootTable {
	public static final LootTable EMPTY = new LootTable(new JsonObject(), null);

	private final JsonArray pools;
	private final LootDataManager manager;

	LootTable(JsonObject json, LootDataManager manager) {
		this.pools = json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray();
		this.manager = manager;
	}

	public List<ItemStack> getRandomItems(LootParams params) {
		List<ItemStack> items = new ArrayList<>();
		getRandomItems(params, items::add);
		return items;
	}

	/**
	 * Each rolled stack goes to output as it is. The game also splits a stack larger than the
	 * item's maximum stack size into several.
	 */
	public void getRandomItems(LootParams params, Consumer<ItemStack> output) {
		RandomSource random = params.getLevel().m_213780_();
		for (JsonElement element : pools) {
			JsonObject pool = element.getAsJsonObject();
			if (!conditionsPass(pool, params, random)) {
				continue;
			}
			int rolls = number(pool.get("rolls"), random);
			for (int i = 0; i < rolls; i++) {
				rollPool(pool, params, random, output);
			}
		}
	}

	private void rollPool(JsonObject pool, LootParams params, RandomSource random, Consumer<ItemStack> output) {
		List<JsonObject> entries = new ArrayList<>();
		int totalWeight = 0;
		for (JsonElement element : pool.getAsJsonArray("entries")) {
			JsonObject entry = element.getAsJsonObject();
			if (conditionsPass(entry, params, random)) {
				entries.add(entry);
				totalWeight += weight(entry);
			}
		}
		if (totalWeight <= 0) {
			return;
		}
		int pick = random.m_188503_(totalWeight);
		for (JsonObject entry : entries) {
			pick -= weight(entry);
			if (pick < 0) {
				giveEntry(entry, params, random, output);
				return;
			}
		}
	}

	private void giveEntry(JsonObject entry, LootParams params, RandomSource random, Consumer<ItemStack> output) {
		// Only item and nested loot_table entries yield anything here, and tag, group and other
		// entry types give nothing. Of the item functions, only set_count is read.
		String type = entry.has("type") ? entry.get("type").getAsString() : "minecraft:item";
		if (type.equals("minecraft:item")) {
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.get("name").getAsString()));
			if (item == null) {
				return;
			}
			int count = 1;
			if (entry.has("functions")) {
				for (JsonElement element : entry.getAsJsonArray("functions")) {
					JsonObject function = element.getAsJsonObject();
					if (function.get("function").getAsString().equals("minecraft:set_count")) {
						count = number(function.get("count"), random);
					}
				}
			}
			if (count > 0) {
				output.accept(new ItemStack(item, count));
			}
		} else if (type.equals("minecraft:loot_table") && manager != null) {
			manager.getLootTable(new ResourceLocation(entry.get("name").getAsString())).getRandomItems(params, output);
		}
	}

	/**
	 * This stub does not add entry quality times the roller's luck to the weight, as the game
	 * does.
	 */
	private static int weight(JsonObject entry) {
		return entry.has("weight") ? entry.get("weight").getAsInt() : 1;
	}

	/**
	 * Only random_chance and killed_by_player are tested here. Any other condition passes, while
	 * the game evaluates it.
	 */
	private static boolean conditionsPass(JsonObject owner, LootParams params, RandomSource random) {
		if (!owner.has("conditions")) {
			return true;
		}
		for (JsonElement element : owner.getAsJsonArray("conditions")) {
			JsonObject condition = element.getAsJsonObject();
			String kind = condition.get("condition").getAsString();
			if (kind.equals("minecraft:random_chance") && random.m_188501_() >= condition.get("chance").getAsFloat()) {
				return false;
			}
			if (kind.equals("minecraft:killed_by_player") && !params.hasParam(LootContextParams.LAST_DAMAGE_PLAYER)) {
				return false;
			}
		}
		return true;
	}

	private static int number(JsonElement json, RandomSource random) {
		if (json != null && json.isJsonObject() && json.getAsJsonObject().has("min")) {
			int min = (int) Math.floor(json.getAsJsonObject().get("min").getAsFloat());
			int max = (int) Math.floor(json.getAsJsonObject().get("max").getAsFloat());
			return max <= min ? min : min + random.m_188503_(max - min + 1);
		}
		return (int) Math.floor(numberFloat(json, random));
	}

	private static float numberFloat(JsonElement json, RandomSource random) {
		if (json == null) {
			return 1.0F;
		}
		if (json.isJsonPrimitive()) {
			return json.getAsFloat();
		}
		JsonObject object = json.getAsJsonObject();
		if (object.has("value")) {
			return object.get("value").getAsFloat();
		}
		float min = object.get("min").getAsFloat();
		float max = object.get("max").getAsFloat();
		return min + random.m_188501_() * (max - min);
	}
}
