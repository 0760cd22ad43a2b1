// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource: a damage type holder with its direct and causing entities.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	@Nullable
	public Entity m_7640_() { return directEntity; }

	@Nullable
	public Entity m_7639_() { return causingEntity; }

	public String m_19385_() { return type.m_203334_().msgId(); }

	public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); }

	public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); }

	public Holder<DamageType> m_269415_() { return type; }

	@Override
	public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
