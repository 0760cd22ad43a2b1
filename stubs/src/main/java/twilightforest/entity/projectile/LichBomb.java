// Stand-in for Twilight Forest's twilightforest.entity.projectile.LichBomb: a thrown bomb that is used up when it hits.
package twilightforest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import twilightforest.init.TFEntities;

public class LichBomb extends TFThrowable {

	public LichBomb(EntityType<? extends LichBomb> type, Level level) {
		super(type, level);
	}

	public LichBomb(Level level, LivingEntity owner) {
		super(TFEntities.LICH_BOMB.get(), level, owner);
	}

	/**
	 * Discards without exploding, unlike the real lich bomb.
	 */
	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!this.m_9236_().f_46443_) {
			this.m_146870_();
		}
	}
}
