// Stand-in for Twilight Forest's twilightforest.init.TFDimensionSettings: the forest's dimension keys and the bootstrap of its level stem.
package twilightforest.init;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

import twilightforest.TwilightForestMod;
import twilightforest.init.custom.BiomeLayerStack;
import twilightforest.world.components.biomesources.TFBiomeProvider;
import twilightforest.world.registration.biomes.BiomeMaker;

public class TFDimensionSettings {
	public static final ResourceKey<NoiseGeneratorSettings> TWILIGHT_NOISE_GEN = ResourceKey.m_135785_(Registries.f_256932_, TwilightForestMod.prefix("twilight_noise_gen"));
	public static final ResourceKey<NoiseGeneratorSettings> SKYLIGHT_NOISE_GEN = ResourceKey.m_135785_(Registries.f_256932_, TwilightForestMod.prefix("skylight_noise_gen"));
	public static final ResourceKey<DimensionType> TWILIGHT_DIM_TYPE = ResourceKey.m_135785_(Registries.f_256787_, TwilightForestMod.prefix("twilight_forest_type"));
	public static final ResourceKey<LevelStem> WORLDGEN_KEY = ResourceKey.m_135785_(Registries.f_256862_, TwilightForestMod.prefix("twilight_forest"));

	public static void bootstrapStem(BootstapContext<LevelStem> context) {
		HolderGetter<Biome> biomes = context.m_255420_(Registries.f_256952_);
		HolderGetter<DimensionType> dimensionTypes = context.m_255420_(Registries.f_256787_);
		HolderGetter<NoiseGeneratorSettings> noiseSettings = context.m_255420_(Registries.f_256932_);

		NoiseBasedChunkGenerator generator = new NoiseBasedChunkGenerator(
				new TFBiomeProvider(
						BiomeMaker.makeBiomeList(biomes, biomes.m_255043_(TFBiomes.UNDERGROUND)),
						-1.25F, 2.5F, context.m_255420_(BiomeLayerStack.BIOME_STACK_KEY).m_255043_(BiomeLayerStack.BIOMES_ALONG_STREAMS)),
				noiseSettings.m_255043_(TWILIGHT_NOISE_GEN));
		context.m_255272_(WORLDGEN_KEY, new LevelStem(dimensionTypes.m_255043_(TWILIGHT_DIM_TYPE), generator));
	}
}
