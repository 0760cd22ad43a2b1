// Stand-in for Twilight Forest's twilightforest.init.TFStats: the custom stat ids the mod awards.
package twilightforest.init;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

import twilightforest.TwilightForestMod;

public class TFStats {
	public static final Supplier<ResourceLocation> LIFE_CHARMS_ACTIVATED = stat("life_charms_activated");

	/**
	 * Only makes the id; Twilight Forest also registers it as a custom stat.
	 */
	private static Supplier<ResourceLocation> stat(String name) {
		ResourceLocation id = TwilightForestMod.prefix(name);
		return () -> id;
	}
}
