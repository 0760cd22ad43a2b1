// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal: tame flag and owner UUID, synched and saved.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal implements OwnableEntity {
	protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.BYTE);
	protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNERUUID_ID = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.OPTIONAL_UUID);
	private boolean orderedToSit;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
		this.f_19804_.m_135372_(DATA_OWNERUUID_ID, Optional.empty());
	}

	public boolean m_21824_() {
		return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 4) != 0;
	}

	public void m_7105_(boolean tame) {
		byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
		this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (tame ? flags | 4 : flags & -5));
	}

	@Override
	@Nullable
	public UUID m_21805_() {
		return this.f_19804_.m_135370_(DATA_OWNERUUID_ID).orElse(null);
	}

	public void m_21816_(@Nullable UUID owner) {
		this.f_19804_.m_135381_(DATA_OWNERUUID_ID, Optional.ofNullable(owner));
	}

	@Override
	@Nullable
	public LivingEntity m_269323_() {
		UUID owner = this.m_21805_();
		return owner == null ? null : this.level.m_46003_(owner);
	}

	public boolean m_21827_() {
		return orderedToSit;
	}

	public boolean m_7757_(LivingEntity target, LivingEntity owner) {
		return true;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		if (this.m_21805_() != null) {
			tag.m_128362_("Owner", this.m_21805_());
		}
		tag.m_128379_("Sitting", this.orderedToSit);
	}

	/**
	 * With no Owner tag this stub clears owner and tame flag; Minecraft instead tries converting
	 * an old name string, leaves both unchanged if that fails, and also applies Sitting to the
	 * sitting pose.
	 */
	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128403_("Owner")) {
			this.m_21816_(tag.m_128342_("Owner"));
			this.m_7105_(true);
		} else {
			this.m_21816_(null);
			this.m_7105_(false);
		}
		this.orderedToSit = tag.m_128471_("Sitting");
	}
}
