// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: owner, shooting and hit dispatch; hits are found along the motion.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private UUID ownerUUID;
	@Nullable
	private Entity cachedOwner;
	private boolean leftOwner;
	private boolean hasBeenShot;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(@Nullable Entity owner) {
		if (owner != null) {
			this.ownerUUID = owner.m_20148_();
			this.cachedOwner = owner;
		}
	}

	@Nullable
	public Entity m_19749_() {
		if (this.cachedOwner != null && !this.cachedOwner.m_213877_()) {
			return this.cachedOwner;
		}
		if (this.ownerUUID != null && this.level instanceof ServerLevel serverLevel) {
			this.cachedOwner = serverLevel.m_8791_(this.ownerUUID);
			return this.cachedOwner;
		}
		return null;
	}

	@Override
	public void m_8119_() {
		// Only sets the flag; the game's projectile also emits a shoot game event on its first
		// tick.
		if (!this.hasBeenShot) {
			this.hasBeenShot = true;
		}
		if (!this.leftOwner) {
			this.leftOwner = this.checkLeftOwner();
		}
		super.m_8119_();
	}

	private boolean checkLeftOwner() {
		Entity owner = this.m_19749_();
		if (owner == null) {
			return true;
		}
		// Tests only the owner's own box, where the game checks every pickable entity that shares
		// the owner's root vehicle.
		return !owner.m_20191_().m_82400_(1.0D).m_82381_(this.m_20191_().m_82369_(this.m_20184_()));
	}

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(
				this.f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy),
				this.f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy),
				this.f_19796_.m_216328_(0.0D, 0.0172275D * inaccuracy)).m_82490_(velocity);
		this.m_20256_(motion);
		double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
		this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / (float) Math.PI)));
		this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, horizontal) * (180F / (float) Math.PI)));
		this.yRotO = this.m_146908_();
		this.xRotO = this.m_146909_();
	}

	public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
		float x = -Mth.m_14031_(yRot * ((float) Math.PI / 180F)) * Mth.m_14089_(xRot * ((float) Math.PI / 180F));
		float y = -Mth.m_14031_((xRot + zOffset) * ((float) Math.PI / 180F));
		float z = Mth.m_14089_(yRot * ((float) Math.PI / 180F)) * Mth.m_14089_(xRot * ((float) Math.PI / 180F));
		this.m_6686_(x, y, z, velocity, inaccuracy);
		Vec3 shooterMotion = shooter.m_20184_();
		this.m_20256_(this.m_20184_().m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0D : shooterMotion.f_82480_, shooterMotion.f_82481_));
	}

	protected void m_6532_(HitResult result) {
		HitResult.Type type = result.m_6662_();
		if (type == HitResult.Type.ENTITY) {
			this.m_5790_((EntityHitResult) result);
		} else if (type == HitResult.Type.BLOCK) {
			this.m_8060_((BlockHitResult) result);
		}
	}

	protected void m_5790_(EntityHitResult result) {
	}

	/**
	 * Empty here; in the game the hit block's state reacts to the projectile.
	 */
	protected void m_8060_(BlockHitResult result) {
	}

	protected boolean m_5603_(Entity target) {
		if (target.m_5833_() || !target.m_6084_() || !target.m_6087_()) {
			return false;
		}
		Entity owner = this.m_19749_();
		// Only the owner itself is spared, not the entities sharing its vehicle as in the game.
		return owner == null || this.leftOwner || target != owner;
	}

	/**
	 * No such search exists in the game's Projectile, which clips against collision shapes; this
	 * one samples eight points per block of motion, stops at any block that is not air, and takes
	 * the face from the main motion axis.
	 */
	protected HitResult findHitAlongMotion() {
		Vec3 start = this.m_20182_();
		Vec3 end = start.m_82549_(this.m_20184_());
		BlockHitResult blockHit = null;
		double length = this.m_20184_().m_82553_();
		int steps = Math.max(1, (int) Math.ceil(length * 8.0D));
		for (int i = 1; i <= steps; i++) {
			Vec3 p = start.m_82549_(this.m_20184_().m_82490_(i / (double) steps));
			BlockPos pos = BlockPos.m_274446_(p);
			if (!this.level.m_8055_(pos).m_60795_()) {
				blockHit = new BlockHitResult(p, faceHit(this.m_20184_()), pos, false);
				end = p;
				break;
			}
		}
		Entity best = null;
		Vec3 bestPoint = null;
		double bestDistance = Double.MAX_VALUE;
		AABB sweep = this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D);
		for (Entity candidate : this.level.getEntities(this, sweep, this::m_5603_)) {
			AABB box = candidate.m_20191_().m_82400_(0.3D);
			java.util.Optional<Vec3> clip = box.m_82371_(start, end);
			Vec3 point = box.m_82390_(start) ? start : clip.orElse(null);
			if (point != null) {
				double d = start.m_82557_(point);
				if (d < bestDistance) {
					bestDistance = d;
					best = candidate;
					bestPoint = point;
				}
			}
		}
		if (best != null) {
			return new EntityHitResult(best, bestPoint);
		}
		if (blockHit != null) {
			return blockHit;
		}
		return BlockHitResult.m_82426_(end, faceHit(this.m_20184_()), BlockPos.m_274446_(end));
	}

	private static Direction faceHit(Vec3 motion) {
		double ax = Math.abs(motion.f_82479_);
		double ay = Math.abs(motion.f_82480_);
		double az = Math.abs(motion.f_82481_);
		if (ay >= ax && ay >= az) {
			return motion.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
		}
		if (ax >= az) {
			return motion.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
		}
		return motion.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
	}

	protected void m_37283_() {
		Vec3 motion = this.m_20184_();
		double horizontal = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);
		// Sets the rotation outright, where the game eases it toward the motion direction.
		this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, horizontal) * (180F / (float) Math.PI)));
		this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180F / (float) Math.PI)));
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		if (this.ownerUUID != null) {
			tag.m_128362_("Owner", this.ownerUUID);
		}
		if (this.leftOwner) {
			tag.m_128379_("LeftOwner", true);
		}
		tag.m_128379_("HasBeenShot", this.hasBeenShot);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128403_("Owner")) {
			this.ownerUUID = tag.m_128342_("Owner");
			this.cachedOwner = null;
		}
		this.leftOwner = tag.m_128471_("LeftOwner");
		this.hasBeenShot = tag.m_128471_("HasBeenShot");
	}
}
