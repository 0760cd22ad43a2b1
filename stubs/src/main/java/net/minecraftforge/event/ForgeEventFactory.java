// Stand-in for Forge's net.minecraftforge.event.ForgeEventFactory: the game-side hooks the code calls.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

public class ForgeEventFactory {
	public static int onArrowLoose(ItemStack stack, Level level, Player player, int charge, boolean hasAmmo) {
		ArrowLooseEvent event = new ArrowLooseEvent(player, stack, level, charge, hasAmmo);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return -1;
		}
		return event.getCharge();
	}

	/**
	 * Posts no event and ignores the entity, unlike Forge, whose mob-griefing event can override
	 * the game rule.
	 */
	public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
		return level.m_46469_().getBoolean(GameRules.RULE_MOBGRIEFING);
	}

	@Nullable
	public static SpawnGroupData onFinalizeSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
												 @Nullable SpawnGroupData spawnData, @Nullable CompoundTag spawnTag) {
		// Unlike Forge, posts no spawn event before calling the mob's m_6518_.
		return mob.m_6518_(level, difficulty, spawnType, spawnData, spawnTag);
	}
}
