// Stand-in for Twilight Forest's twilightforest.world.components.biomesources.TFBiomeProvider: a biome source holding its biomes, terrain offset and factor, and layout.
package twilightforest.world.components.biomesources;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;

import twilightforest.world.components.layer.BiomeDensitySource;

public class TFBiomeProvider extends BiomeSource {
	private final List<Holder<Biome>> biomes;
	private final float baseOffset;
	private final float baseFactor;
	private final Holder<BiomeDensitySource> biomeDensitySource;

	public TFBiomeProvider(List<Holder<Biome>> biomes, float baseOffset, float baseFactor, Holder<BiomeDensitySource> biomeDensitySource) {
		this.biomes = biomes;
		this.baseOffset = baseOffset;
		this.baseFactor = baseFactor;
		this.biomeDensitySource = biomeDensitySource;
	}
}
