// Stand-in for Twilight Forest's twilightforest.world.registration.biomes.BiomeMaker: the biomes a forest biome provider may give.
package twilightforest.world.registration.biomes;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.biome.Biome;

public class BiomeMaker {

	/**
	 * Gives only the underground biome and ignores biomes, while Twilight Forest looks its own
	 * biomes up through that getter.
	 */
	public static List<Holder<Biome>> makeBiomeList(HolderGetter<Biome> biomes, Holder<Biome> undergroundBiome) {
		return List.of(undergroundBiome);
	}
}
