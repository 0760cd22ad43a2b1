// Stand-in for Twilight Forest's twilightforest.init.TFDamageTypes: the Twilight Forest damage types the mod deals, and sources of them.
package twilightforest.init;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import twilightforest.TwilightForestMod;

public class TFDamageTypes {
	public static final ResourceKey<DamageType> EXPIRED = key("expired");
	public static final ResourceKey<DamageType> HAUNT = key("haunt");
	public static final ResourceKey<DamageType> LEAF_BRAIN = key("leaf_brain");
	public static final ResourceKey<DamageType> TWILIGHT_SCEPTER = key("twilight_scepter");

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.m_135785_(Registries.f_268580_, TwilightForestMod.prefix(name));
	}

	/**
	 * The level argument is ignored in this stub, unlike Twilight Forest, which looks the damage
	 * type up in the level's registries.
	 */
	public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> type) {
		return new DamageSource(DamageSources.holder(type));
	}

	public static DamageSource getEntityDamageSource(Level level, ResourceKey<DamageType> type, @Nullable Entity attacker) {
		return new DamageSource(DamageSources.holder(type), attacker);
	}

	public static DamageSource getIndirectEntityDamageSource(Level level, ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity owner) {
		return new DamageSource(DamageSources.holder(type), direct, owner);
	}
}
