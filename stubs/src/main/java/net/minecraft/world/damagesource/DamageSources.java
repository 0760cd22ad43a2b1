// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources: builds damage sources from type keys.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
	private static final Map<ResourceKey<DamageType>, Holder.Reference<DamageType>> TYPES = new ConcurrentHashMap<>();
	private static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> TAGS = Map.of(
			DamageTypeTags.f_268738_, Set.of(DamageTypes.f_268724_, DamageTypes.GENERIC_KILL));

	public static Holder.Reference<DamageType> holder(ResourceKey<DamageType> key) {
		return TYPES.computeIfAbsent(key, k -> {
			// The message id is the key's path and the exhaustion is 0, unlike vanilla data, where
			// in_fire, for one, has the message id inFire and exhaustion 0.1.
			Holder.Reference<DamageType> ref = new Holder.Reference<>(k, new DamageType(k.m_135782_().m_135815_()));
			TAGS.forEach((tag, members) -> {
				if (members.contains(k)) ref.addTag(tag);
			});
			return ref;
		});
	}

	public static void addToTag(TagKey<DamageType> tag, ResourceKey<DamageType> key) {
		holder(key).addTag(tag);
	}

	public DamageSource source(ResourceKey<DamageType> key) {
		return new DamageSource(holder(key));
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
		return new DamageSource(holder(key), entity);
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		return new DamageSource(holder(key), directEntity, causingEntity);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return source(DamageTypes.MOB_ATTACK, mob);
	}
}
