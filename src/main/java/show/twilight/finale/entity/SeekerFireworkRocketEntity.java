/*
 * A firework rocket that bends its flight toward a living target. While flying, the server picks a
 * target in updateTarget and stores its id in the synced TARGET value, which both sides read
 * through getTarget. Each tick the motion is blended toward that target before super.m_8119_
 * applies it. A target is dropped once it dies or falls outside a 60-degree cone of the current
 * course.
 */
package show.twilight.finale.entity;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import show.twilight.finale.init.ModEntity;

import twilightforest.entity.projectile.ITFProjectile;

import vzling.lib.client.particle.EntityTrailParticle;

public class SeekerFireworkRocketEntity extends FireworkRocketEntity implements ITFProjectile {

	/**
	 * Holds an entity id, with -1 meaning no target. Both m_8097_ and setTarget write -1 for the
	 * empty case.
	 */
	private static final EntityDataAccessor<Integer> TARGET = SynchedEntityData.m_135353_(SeekerFireworkRocketEntity.class, EntityDataSerializers.f_135028_);

	private static final double seekDistance = 5.0D;
	private static final double seekFactor = 0.8D;
	/**
	 * seekThreshold 0.5 is the cosine of 60 degrees, so steering and target scoring accept only
	 * targets within 60 degrees of the course.
	 */
	private static final double seekAngle = 0.5235987755982988D; // 30 degrees
	private static final double seekThreshold = 0.5;

	public SeekerFireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
		super(type, level);
	}

	public SeekerFireworkRocketEntity(Level worldIn, ItemStack itemstackIn, Entity boltOwner, double x, double y, double z, boolean shotAtAngle) {
		super(ModEntity.SEEKER_FIREWORK_ROCKET.get(), worldIn);
		this.f_37022_ = 0;
		this.m_6034_(x, y, z);
		int levels = 1;
		if (!itemstackIn.m_41619_() && itemstackIn.m_41782_()) {
			this.f_19804_.m_135381_(f_37019_, itemstackIn.m_41777_());
			levels += itemstackIn.m_41698_("Fireworks").m_128445_("Flight");
		}
		this.m_20334_(this.f_19796_.m_216328_(0.0D, 0.002297D), 0.05D, this.f_19796_.m_216328_(0.0D, 0.002297D));
		// Example: a stack with Flight 1 gives levels 2, so the value is 20 plus 0–5 plus 0–6,
		// between 20 and 31. An empty or tagless stack gives 10 to 21.
		this.f_37023_ = 10 * levels + this.f_19796_.m_188503_(6) + this.f_19796_.m_188503_(7);
		f_19804_.m_135381_(f_37021_, shotAtAngle);
		this.m_5602_(boltOwner);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(TARGET, -1);
	}

	@Override
	public void m_8119_() {

		if (f_19797_ == 1) {
			this.m_9236_().m_7106_(
					new EntityTrailParticle.ColorData(255, 255, 255, this.m_19879_()),
					this.m_20185_(), this.m_20186_(), this.m_20189_(),
					0.0F, 0.0F, 0.0F);
		}

		if (isThisRocketFlying()) {

			if (!m_9236_().m_5776_()) {
				updateTarget();
			}

			if (m_9236_().m_5776_() && !m_20096_()) {

				// Places four particles at 0, 1/4, 2/4 and 3/4 of the current m_20184_ vector
				// ahead of the rocket, each given the reversed vector plus 0.2 upward.
				for(int i = 0; i < 4; ++i) {
					this.m_9236_().m_7106_(ParticleTypes.f_123771_, this.m_20185_() + m_20184_().m_7096_() * i / 4.0, this.m_20186_() + m_20184_().m_7098_() * i / 4.0, this.m_20189_() + m_20184_().m_7094_() * i / 4.0, -m_20184_().m_7096_(), -m_20184_().m_7098_() + 0.2D, -m_20184_().m_7094_());
				}
			}

			Entity target = this.getTarget();
			if (target != null) {
				Vec3 targetVec = this.getVectorToTarget(target).m_82490_(seekFactor);
				Vec3 courseVec = this.getMotionVec();
				//Sub-vectors
				double courseLen = courseVec.m_82553_();
				double targetLen = targetVec.m_82553_();
				double totalLen = Math.sqrt(courseLen * courseLen + targetLen * targetLen);
				//Angle between vectors
				double dotProduct = courseVec.m_82526_(targetVec) / (courseLen * targetLen);

				if (dotProduct > seekThreshold) {
					// Both vectors are scaled by courseLen/totalLen. Example: courseLen 1 and
					// targetLen 4 give totalLen about 4.12, so the course keeps weight 0.24 and
					// the pull toward the target gets about 0.97 of length. A small 0.045 lift is
					// added after.
					Vec3 newMotion = (courseVec.m_82490_(courseLen / totalLen).m_82549_(targetVec.m_82490_(courseLen / totalLen)));
					this.m_20256_(newMotion.m_82520_(0D, 0.045F, 0D));
				} else if (!m_9236_().m_5776_()) {
					this.setTarget(null);
				}
			}
		}

		super.m_8119_();
	}

	private void updateTarget() {

		Entity target = this.getTarget();
		if (target != null && !target.m_6084_()) {
			target = null;
			setTarget(null);
		}
		if (target == null) {
			// The search box spans from the rocket's point to the two spots five blocks ahead
			// along the course turned 30 degrees each way. It is then grown by 2.5 vertically.
			AABB positionBB = new AABB(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
			AABB targetBB = positionBB;
			Vec3 courseVec = this.getMotionVec().m_82490_(seekDistance).m_82524_((float) seekAngle);
			targetBB = targetBB.m_82367_(positionBB.m_82383_(courseVec));
			courseVec = this.getMotionVec().m_82490_(seekDistance).m_82524_((float) -seekAngle);
			targetBB = targetBB.m_82367_(positionBB.m_82383_(courseVec));
			targetBB = targetBB.m_82377_(0, 2.5, 0);

			double closestDot = -1.0D;
			Entity closestTarget = null;

			List<LivingEntity> entityList = this.m_9236_().m_45976_(LivingEntity.class, targetBB);

			List<LivingEntity> monsters = entityList.stream().filter(l -> l instanceof Monster).toList();
			// Monsters come first. A monster already targeting the shooter wins outright. Failing
			// that, the first monster that is not a NeutralMob and passes m_142582_ is taken, and
			// neither case checks the cone.
			if(!monsters.isEmpty()) {
				for (LivingEntity monster : monsters) {
					if (this.m_19749_() != null && ((Monster) monster).m_5448_() == this.m_19749_()) {
						this.setTarget(monster);
						return;
					}
				}
				for (LivingEntity monster : monsters) {
					if (monster instanceof NeutralMob || !monster.m_142582_(this)) continue;
					this.setTarget(monster);
					return;
				}
			}

			for (LivingEntity living : entityList) {
				if (living.m_142582_(this) && living != this.m_19749_() && !(this.m_19749_() != null && living instanceof TamableAnimal animal && animal.m_269323_() == this.m_19749_())) {
					Vec3 motionVec = this.getMotionVec().m_82541_();
					Vec3 targetVec = this.getVectorToTarget(living).m_82541_();
					double dot = motionVec.m_82526_(targetVec);
					// closestDot starts at -1, so Math.max keeps the bar at 0.5 until a better
					// candidate raises it. The shooter and its own tamables are never chosen.
					if (dot > Math.max(closestDot, seekThreshold)) {
						closestDot = dot;
						closestTarget = living;
					}
				}
			}

			if (closestTarget != null) {
				this.setTarget(closestTarget);
			}
		}
	}

	private Vec3 getMotionVec() {
		return new Vec3(this.m_20184_().m_7096_(), this.m_20184_().m_7098_(), this.m_20184_().m_7094_());
	}

	private Vec3 getVectorToTarget(Entity target) {
		return new Vec3(target.m_20185_() - this.m_20185_(), target.m_20186_() + target.m_20192_() - this.m_20186_(), target.m_20189_() - this.m_20189_());
	}

	@Nullable
	private Entity getTarget() {
		return this.m_9236_().m_6815_(this.m_20088_().m_135370_(TARGET));
	}

	private void setTarget(@Nullable Entity e) {
		this.m_20088_().m_135381_(TARGET, e == null ? -1 : e.m_19879_());
	}

	private boolean isThisRocketFlying() {
		// Compares the m_82556_ of the movement vector with 1, so a slowed or grounded rocket
		// stops seeking and spawning trail particles.
		return !m_20096_() && this.m_20184_().m_82556_() > 1;
	}
}
