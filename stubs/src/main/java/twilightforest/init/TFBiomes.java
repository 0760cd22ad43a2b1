// Stand-in for Twilight Forest's twilightforest.init.TFBiomes: the biome keys the mod names.
package twilightforest.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

import twilightforest.TwilightForestMod;

public class TFBiomes {
	public static final ResourceKey<Biome> UNDERGROUND = ResourceKey.m_135785_(Registries.f_256952_, TwilightForestMod.prefix("underground"));
}
