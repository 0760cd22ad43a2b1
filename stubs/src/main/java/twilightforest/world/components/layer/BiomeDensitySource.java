// Stand-in for Twilight Forest's twilightforest.world.components.layer.BiomeDensitySource: a named biome layout, carried as a plain value.
package twilightforest.world.components.layer;

public class BiomeDensitySource {
}
