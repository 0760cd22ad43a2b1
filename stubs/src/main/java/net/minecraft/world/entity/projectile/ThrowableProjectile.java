// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableProjectile: flies along its motion with drag and gravity, hitting what it meets.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
		super(type, level);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_(), level);
		this.m_5602_(shooter);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		HitResult hit = this.findHitAlongMotion();
		if (hit.m_6662_() != HitResult.Type.MISS) {
			this.m_6532_(hit);
		}
		if (this.m_213877_()) {
			return;
		}
		Vec3 motion = this.m_20184_();
		double x = this.m_20185_() + motion.f_82479_;
		double y = this.m_20186_() + motion.f_82480_;
		double z = this.m_20189_() + motion.f_82481_;
		this.m_37283_();
		// Drag is 0.99 even in water, where the game's throwable slows by 0.8 instead.
		this.m_20256_(motion.m_82490_(0.99D));
		if (!this.m_20068_()) {
			Vec3 m = this.m_20184_();
			this.m_20334_(m.f_82479_, m.f_82480_ - (double) this.m_7139_(), m.f_82481_);
		}
		this.m_6034_(x, y, z);
	}

	protected float m_7139_() {
		return 0.03F;
	}
}
