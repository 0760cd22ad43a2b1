// Stand-in for Minecraft's net.minecraft.world.entity.projectile.FireworkRocketEntity: a rocket that flies for its lifetime and then bursts, hurting what is near.
package net.minecraft.world.entity.projectile;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketEntity extends Projectile implements ItemSupplier {
	public static final EntityDataAccessor<ItemStack> f_37019_ = SynchedEntityData.m_135353_(FireworkRocketEntity.class, EntityDataSerializers.ITEM_STACK);
	public static final EntityDataAccessor<OptionalInt> f_37020_ = SynchedEntityData.m_135353_(FireworkRocketEntity.class, EntityDataSerializers.OPTIONAL_UNSIGNED_INT);
	public static final EntityDataAccessor<Boolean> f_37021_ = SynchedEntityData.m_135353_(FireworkRocketEntity.class, EntityDataSerializers.f_135035_);
	public int f_37022_;
	public int f_37023_;
	@Nullable
	private LivingEntity attachedToEntity;

	public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
		super(type, level);
	}

	public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) {
		super(EntityType.FIREWORK_ROCKET, level);
		this.f_37022_ = 0;
		this.m_6034_(x, y, z);
		int flight = 1;
		if (!stack.m_41619_() && stack.m_41782_()) {
			this.f_19804_.m_135381_(f_37019_, stack.m_41777_());
			flight += stack.m_41698_("Fireworks").m_128445_("Flight");
		}
		this.m_20334_(this.f_19796_.m_216328_(0.0D, 0.002297D), 0.05D, this.f_19796_.m_216328_(0.0D, 0.002297D));
		this.f_37023_ = 10 * flight + this.f_19796_.m_188503_(6) + this.f_19796_.m_188503_(7);
	}

	public FireworkRocketEntity(Level level, @Nullable Entity owner, double x, double y, double z, ItemStack stack) {
		this(level, x, y, z, stack);
		this.m_5602_(owner);
	}

	public FireworkRocketEntity(Level level, ItemStack stack, LivingEntity attachedTo) {
		this(level, attachedTo, attachedTo.m_20185_(), attachedTo.m_20186_(), attachedTo.m_20189_(), stack);
		this.f_19804_.m_135381_(f_37020_, OptionalInt.of(attachedTo.m_19879_()));
		this.attachedToEntity = attachedTo;
	}

	public FireworkRocketEntity(Level level, ItemStack stack, double x, double y, double z, boolean shotAtAngle) {
		this(level, x, y, z, stack);
		this.f_19804_.m_135381_(f_37021_, shotAtAngle);
	}

	public FireworkRocketEntity(Level level, ItemStack stack, Entity owner, double x, double y, double z, boolean shotAtAngle) {
		this(level, stack, x, y, z, shotAtAngle);
		this.m_5602_(owner);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(f_37019_, ItemStack.f_41583_);
		this.f_19804_.m_135372_(f_37020_, OptionalInt.empty());
		this.f_19804_.m_135372_(f_37021_, false);
	}

	public boolean m_37088_() {
		return this.f_19804_.m_135370_(f_37021_);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// An attached rocket only copies its wearer's position and motion here; the game's rocket
		// also boosts a gliding wearer along its look direction.
		if (this.attachedToEntity != null) {
			this.m_6034_(attachedToEntity.m_20185_(), attachedToEntity.m_20186_(), attachedToEntity.m_20189_());
			this.m_20256_(attachedToEntity.m_20184_());
		} else {
			if (!this.m_37088_()) {
				Vec3 m = this.m_20184_();
				this.m_20334_(m.f_82479_ * 1.15D, m.f_82480_ + 0.04D, m.f_82481_ * 1.15D);
			}
			HitResult hit = this.findHitAlongMotion();
			this.m_6478_(MoverType.SELF, this.m_20184_());
			if (!this.f_19794_ && hit.m_6662_() != HitResult.Type.MISS) {
				this.m_6532_(hit);
			}
			this.m_37283_();
		}
		// Life counts up from its first tick with no launch sound, which the game's rocket plays
		// at life zero.
		++this.f_37022_;
		if (!this.level.m_5776_() && this.f_37022_ > this.f_37023_) {
			this.explode();
		}
	}

	private void explode() {
		this.level.m_7605_(this, (byte) 17);
		this.dealExplosionDamage();
		this.m_146870_();
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		super.m_5790_(result);
		if (!this.level.m_5776_()) {
			this.explode();
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		super.m_8060_(result);
		if (!this.level.m_5776_() && this.hasExplosion()) {
			this.explode();
		}
	}

	private ListTag explosions() {
		ItemStack stack = this.f_19804_.m_135370_(f_37019_);
		CompoundTag fireworks = stack.m_41619_() ? null : stack.m_41737_("Fireworks");
		return fireworks != null ? fireworks.m_128437_("Explosions", Tag.TAG_COMPOUND) : new ListTag();
	}

	private boolean hasExplosion() {
		return !explosions().isEmpty();
	}

	private void dealExplosionDamage() {
		int stars = explosions().size();
		if (stars == 0) {
			return;
		}
		float damage = 5.0F + (float) (stars * 2);
		Entity owner = this.m_19749_();
		DamageSource source = this.m_269291_().source(DamageTypes.FIREWORKS, this, owner);
		if (this.attachedToEntity != null) {
			this.attachedToEntity.m_6469_(source, damage);
		}
		for (LivingEntity living : this.level.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(5.0D))) {
			// Nearby entities are hurt without the line-of-sight check the game makes, so a wall
			// does not shield them here.
			if (living != this.attachedToEntity && this.m_20280_(living) <= 25.0D) {
				float scaled = damage * (float) Math.sqrt((5.0D - (double) this.m_20270_(living)) / 5.0D);
				living.m_6469_(source, scaled);
			}
		}
	}

	@Override
	public ItemStack m_7846_() {
		ItemStack stack = this.f_19804_.m_135370_(f_37019_);
		return stack.m_41619_() ? new ItemStack(Items.f_42688_) : stack;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Life", this.f_37022_);
		tag.m_128405_("LifeTime", this.f_37023_);
		ItemStack stack = this.f_19804_.m_135370_(f_37019_);
		if (!stack.m_41619_()) {
			tag.m_128365_("FireworksItem", stack.m_41739_(new CompoundTag()));
		}
		tag.m_128379_("ShotAtAngle", this.m_37088_());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.f_37022_ = tag.m_128451_("Life");
		this.f_37023_ = tag.m_128451_("LifeTime");
		ItemStack stack = ItemStack.m_41712_(tag.m_128469_("FireworksItem"));
		if (!stack.m_41619_()) {
			this.f_19804_.m_135381_(f_37019_, stack);
		}
		if (tag.m_128441_("ShotAtAngle")) {
			this.f_19804_.m_135381_(f_37021_, tag.m_128471_("ShotAtAngle"));
		}
	}
}
