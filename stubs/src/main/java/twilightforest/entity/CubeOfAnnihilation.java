// Stand-in for Twilight Forest's twilightforest.entity.CubeOfAnnihilation: a cube thrown by its owner that hovers without gravity.
package twilightforest.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;

/**
 * Unlike the real cube, it breaks nothing and never returns.
 */
public class CubeOfAnnihilation extends ThrowableProjectile {

	public CubeOfAnnihilation(EntityType<? extends CubeOfAnnihilation> type, Level level) {
		super(type, level);
	}

	public CubeOfAnnihilation(EntityType<? extends CubeOfAnnihilation> type, Level level, LivingEntity owner) {
		super(type, owner, level);
	}

	@Override
	protected float m_7139_() {
		return 0.0F;
	}

	@Override
	protected void m_8097_() {
	}
}
