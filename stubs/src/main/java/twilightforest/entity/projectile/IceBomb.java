// Stand-in for Twilight Forest's twilightforest.entity.projectile.IceBomb: a thrown ice bomb that is used up when it hits.
package twilightforest.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import twilightforest.init.TFEntities;

public class IceBomb extends TFThrowable {

	public IceBomb(EntityType<? extends IceBomb> type, Level level) {
		super(type, level);
	}

	public IceBomb(Level level, Vec3 pos) {
		super(TFEntities.THROWN_ICE.get(), level);
		this.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	/**
	 * Discards at once; the real ice bomb lingers first.
	 */
	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		if (!this.m_9236_().f_46443_) {
			this.m_146870_();
		}
	}
}
