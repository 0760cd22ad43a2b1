// Stand-in for Minecraft's net.minecraft.world.entity.projectile.AbstractArrow: an arrow that flies, hurts what it hits by speed times damage, and sticks.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public Pickup f_36705_ = Pickup.DISALLOWED;
	protected boolean f_36703_;
	private double baseDamage = 2.0D;
	private boolean critArrow;
	private boolean shotFromCrossbow;
	private byte pierceLevel;
	@Nullable
	private SoundEvent soundEvent;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
		this.m_5602_(shooter);
		if (shooter instanceof net.minecraft.world.entity.player.Player) {
			this.f_36705_ = Pickup.ALLOWED;
		}
	}

	/**
	 * Registers no synced data, where the game's arrow keeps its crit flag and pierce level in
	 * synced entity data.
	 */
	@Override
	protected void m_8097_() {
	}

	public void m_36740_(SoundEvent sound) {
		this.soundEvent = sound;
	}

	public void m_36762_(boolean crit) {
		this.critArrow = crit;
	}

	public void m_36793_(boolean fromCrossbow) {
		this.shotFromCrossbow = fromCrossbow;
	}

	public void m_36767_(byte pierceLevel) {
		this.pierceLevel = pierceLevel;
	}

	protected abstract ItemStack m_7941_();

	@Override
	public void m_8119_() {
		super.m_8119_();
		// An arrow in the ground does nothing more here, so it never despawns; the game's arrow
		// counts its time in the ground and removes itself after a while.
		if (this.f_36703_) {
			return;
		}
		HitResult hit = this.findHitAlongMotion();
		if (hit.m_6662_() != HitResult.Type.MISS) {
			this.m_6532_(hit);
		}
		if (this.m_213877_() || this.f_36703_) {
			return;
		}
		Vec3 motion = this.m_20184_();
		this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);
		this.m_37283_();
		motion = motion.m_82490_(0.99D);
		if (!this.m_20068_()) {
			motion = motion.m_82520_(0.0D, -0.05D, 0.0D);
		}
		this.m_20256_(motion);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		float speed = (float) this.m_20184_().m_82553_();
		int damage = Mth.m_14165_(Mth.m_14008_(speed * this.baseDamage, 0.0D, 2.147483647E9D));
		if (this.critArrow) {
			damage += this.f_19796_.m_188503_(damage / 2 + 2);
		}
		Entity owner = this.m_19749_();
		DamageSource source = this.m_269291_().source(DamageTypes.ARROW, this, owner == null ? this : owner);
		if (owner instanceof LivingEntity living) {
			living.m_21335_(target);
		}
		if (target.m_6469_(source, (float) damage)) {
			if (this.soundEvent != null) {
				this.m_5496_(this.soundEvent, 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
			}
			// The pierce level is never counted down here, unlike the game, which tracks pierced
			// entities and removes the arrow once they exceed it.
			if (this.pierceLevel <= 0) {
				this.m_146870_();
			}
		} else {
			this.m_20256_(this.m_20184_().m_82490_(-0.1D));
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		Vec3 at = result.m_82450_();
		this.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
		this.m_20334_(0.0D, 0.0D, 0.0D);
		this.f_36703_ = true;
		this.critArrow = false;
		this.pierceLevel = 0;
		this.shotFromCrossbow = false;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("inGround", this.f_36703_);
		tag.m_128344_("pickup", (byte) this.f_36705_.ordinal());
		tag.m_128347_("damage", this.baseDamage);
		tag.m_128379_("crit", this.critArrow);
		tag.m_128344_("PierceLevel", this.pierceLevel);
		tag.m_128379_("ShotFromCrossbow", this.shotFromCrossbow);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.f_36703_ = tag.m_128471_("inGround");
		this.f_36705_ = Pickup.values()[Math.max(0, Math.min(2, tag.m_128445_("pickup")))];
		if (tag.m_128441_("damage")) {
			this.baseDamage = tag.m_128459_("damage");
		}
		this.critArrow = tag.m_128471_("crit");
		this.pierceLevel = tag.m_128445_("PierceLevel");
		this.shotFromCrossbow = tag.m_128471_("ShotFromCrossbow");
	}

	public enum Pickup {
		DISALLOWED,
		ALLOWED,
		CREATIVE_ONLY
	}
}
