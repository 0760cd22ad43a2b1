// Stand-in for Twilight Forest's twilightforest.init.custom.BiomeLayerStack: the registry of biome layouts and the layout the forest uses.
package twilightforest.init.custom;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

import twilightforest.TwilightForestMod;
import twilightforest.world.components.layer.BiomeDensitySource;

public class BiomeLayerStack {
	public static final ResourceKey<Registry<BiomeDensitySource>> BIOME_STACK_KEY = ResourceKey.m_135788_(TwilightForestMod.prefix("biome_layer_stack"));
	public static final ResourceKey<BiomeDensitySource> BIOMES_ALONG_STREAMS = ResourceKey.m_135785_(BIOME_STACK_KEY, TwilightForestMod.prefix("biomes_along_streams"));
}
