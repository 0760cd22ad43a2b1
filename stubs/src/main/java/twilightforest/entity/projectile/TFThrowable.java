// Stand-in for Twilight Forest's twilightforest.entity.projectile.TFThrowable: a thrown projectile base with a particle trail.
package twilightforest.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

public abstract class TFThrowable extends ThrowableProjectile implements ITFProjectile {

	public TFThrowable(EntityType<? extends TFThrowable> type, Level level) {
		super(type, level);
	}

	public TFThrowable(EntityType<? extends TFThrowable> type, Level level, LivingEntity thrower) {
		super(type, thrower, level);
	}

	@Override
	protected void m_8097_() {
	}

	public void makeTrail(ParticleOptions particle, int amount) {
		for (int i = 0; i < amount; i++) {
			double dx = this.m_20185_() + 0.5D * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
			double dy = this.m_20186_() + 0.5D * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
			double dz = this.m_20189_() + 0.5D * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
			this.m_9236_().m_7106_(particle, dx, dy, dz, 0.0D, 0.0D, 0.0D);
		}
	}
}
