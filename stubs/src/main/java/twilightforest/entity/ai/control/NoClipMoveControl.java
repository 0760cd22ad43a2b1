// Stand-in for Twilight Forest's twilightforest.entity.ai.control.NoClipMoveControl: speeds up toward the wanted position, through anything.
package twilightforest.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.phys.Vec3;

public class NoClipMoveControl extends MoveControl {

	public NoClipMoveControl(Mob mob) {
		super(mob);
	}

	@Override
	public void m_8126_() {
		if (this.f_24981_ != MoveControl.Operation.MOVE_TO) {
			return;
		}
		Vec3 offset = new Vec3(this.f_24975_ - this.f_24974_.m_20185_(), this.f_24976_ - this.f_24974_.m_20186_(), this.f_24977_ - this.f_24974_.m_20189_());
		double distance = offset.m_82553_();
		if (distance < this.f_24974_.m_20205_()) {
			this.f_24981_ = MoveControl.Operation.WAIT;
			this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82490_(0.5D));
			return;
		}
		this.f_24974_.m_20256_(this.f_24974_.m_20184_().m_82549_(offset.m_82490_(Math.min(distance, this.f_24978_ * 0.05D) / distance)));
		float yaw = (float) (Math.atan2(offset.f_82481_, offset.f_82479_) * (180.0D / Math.PI)) - 90.0F;
		this.f_24974_.m_146922_(yaw);
		this.f_24974_.f_20883_ = yaw;
	}
}
