/*
 * Builds the skylight forest level stem during data bootstrap. It reads the biome, dimension type
 * and noise settings lookups from the context, then builds a noise-based chunk generator around a
 * Twilight Forest biome provider. It pairs that generator with the Twilight dimension type and
 * registers the stem under the key declared here, all in one static call that keeps no state.
 */
package show.twilight.finale.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;

import twilightforest.TwilightForestMod;
import twilightforest.init.TFBiomes;
import twilightforest.init.TFDimensionSettings;
import twilightforest.init.custom.BiomeLayerStack;
import twilightforest.world.components.biomesources.TFBiomeProvider;
import twilightforest.world.registration.biomes.BiomeMaker;

public class SkylightRegistry {

    /**
     * Namespaced through the mod's prefix helper, so other data can refer to this dimension by the
     * same key that register stores the stem under.
     */
    public static final ResourceKey<LevelStem> SKYLIGHT_LEVEL_STEM = ResourceKey.m_135785_(Registries.f_256862_, TwilightForestMod.prefix("skylight_forest"));

    public static void register(BootstapContext<LevelStem> context) {
        var biomeRegistry = context.m_255420_(Registries.f_256952_);
        var dimTypes = context.m_255420_(Registries.f_256787_);
        var noiseGenSettings = context.m_255420_(Registries.f_256932_);

        // The biome provider gets the biome list built with the underground biome entry, the two
        // fixed float arguments and the streams layer stack, while the generator takes the
        // skylight noise settings.
        var generator = new NoiseBasedChunkGenerator(
            new TFBiomeProvider(
                BiomeMaker.makeBiomeList(biomeRegistry, biomeRegistry.m_255043_(TFBiomes.UNDERGROUND)),
                -1.25F, 2.5F, context.m_255420_(BiomeLayerStack.BIOME_STACK_KEY).m_255043_(BiomeLayerStack.BIOMES_ALONG_STREAMS)
            ),
            noiseGenSettings.m_255043_(TFDimensionSettings.SKYLIGHT_NOISE_GEN)
        );
        // Uses the Twilight dimension type key, so this stem's type comes from that entry and the
        // generator above.
        var stem = new LevelStem(dimTypes.m_255043_(TFDimensionSettings.TWILIGHT_DIM_TYPE), generator);
        context.m_255272_(SKYLIGHT_LEVEL_STEM, stem);
    }
}
