// Stand-in for Twilight Forest's twilightforest.world.registration.TFGenerationSettings: the Twilight Forest level key.
package twilightforest.world.registration;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import twilightforest.TwilightForestMod;

public class TFGenerationSettings {
	public static final ResourceKey<Level> DIMENSION_KEY = ResourceKey.m_135785_(Registries.f_256858_, TwilightForestMod.prefix("twilight_forest"));
}
