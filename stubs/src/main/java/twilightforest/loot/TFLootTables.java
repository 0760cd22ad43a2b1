// Stand-in for Twilight Forest's twilightforest.loot.TFLootTables: loot parameters for a mob's death.
package twilightforest.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class TFLootTables {

	public static LootParams.Builder createLootParams(LivingEntity entity, boolean checkPlayerKill, DamageSource source) {
		LootParams.Builder builder = new LootParams.Builder((ServerLevel) entity.m_9236_())
				.withParameter(LootContextParams.THIS_ENTITY, entity)
				.withParameter(LootContextParams.ORIGIN, entity.m_20182_())
				.withParameter(LootContextParams.DAMAGE_SOURCE, source)
				.withOptionalParameter(LootContextParams.KILLER_ENTITY, source.m_7639_())
				.withOptionalParameter(LootContextParams.DIRECT_KILLER_ENTITY, source.m_7640_());
		if (checkPlayerKill && source.m_7639_() instanceof Player player) {
			builder = builder.withParameter(LootContextParams.LAST_DAMAGE_PLAYER, player);
		}
		return builder;
	}
}
