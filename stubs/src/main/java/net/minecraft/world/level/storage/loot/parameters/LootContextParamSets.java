// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets: the parameter sets of the loot kinds used.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public class LootContextParamSets {
	public static final LootContextParamSet f_81415_ = new LootContextParamSet(
			Set.of(LootContextParams.THIS_ENTITY, LootContextParams.ORIGIN, LootContextParams.DAMAGE_SOURCE),
			Set.of(LootContextParams.KILLER_ENTITY, LootContextParams.DIRECT_KILLER_ENTITY, LootContextParams.LAST_DAMAGE_PLAYER));
}
