// Stand-in for Forge's net.minecraftforge.registries.RegistryManager: every registry by key, in the order the game fills them.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryManager {
	private static final List<String> VANILLA_ORDER = List.of(
			"game_event", "sound_event", "fluid", "mob_effect", "block", "enchantment", "entity_type", "item",
			"potion", "particle_type", "block_entity_type", "painting_variant", "custom_stat", "menu",
			"recipe_type", "recipe_serializer", "attribute", "stat_type", "villager_profession",
			"memory_module_type", "sensor_type", "worldgen/feature", "worldgen/structure_piece",
			"worldgen/structure_type", "worldgen/biome_source", "worldgen/chunk_generator", "creative_mode_tab");

	private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static synchronized <V> ForgeRegistry<V> get(ResourceKey<? extends Registry<V>> key) {
		// An unknown key creates a new empty registry here, while Forge's manager gives null for a
		// key it holds no registry for.
		return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>((ResourceKey<Registry<V>>) key));
	}

	static <V> ResourceKey<Registry<V>> key(String name) {
		return ResourceKey.m_135788_(new ResourceLocation(name));
	}

	public static synchronized List<ForgeRegistry<?>> inOrder() {
		List<ForgeRegistry<?>> ordered = new ArrayList<>(REGISTRIES.values());
		ordered.sort(Comparator.comparingInt((ForgeRegistry<?> r) -> rank(r.getRegistryName()))
				.thenComparing(r -> r.getRegistryName().toString()));
		return ordered;
	}

	private static int rank(ResourceLocation name) {
		int index = "minecraft".equals(name.m_135827_()) ? VANILLA_ORDER.indexOf(name.m_135815_()) : -1;
		return index < 0 ? VANILLA_ORDER.size() : index;
	}
}
