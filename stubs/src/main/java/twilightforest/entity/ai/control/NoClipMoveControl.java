// Stand-in for Twilight Forest's twilightforest.entity.ai.control.NoClipMoveControl: flies straight to the wanted position, through anything.
package twilightforest.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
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
		if (distance < 1.0E-4D) {
			this.f_24981_ = MoveControl.Operation.WAIT;
			this.f_24974_.m_20256_(Vec3.f_82478_);
			return;
		}
		double speed = this.f_24978_ * this.f_24974_.m_21133_(Attributes.f_22279_);
		this.f_24974_.m_20256_(offset.m_82490_(Math.min(distance, speed) / distance));
		float yaw = (float) (Math.atan2(offset.f_82481_, offset.f_82479_) * (180.0D / Math.PI)) - 90.0F;
		this.f_24974_.m_146922_(yaw);
		this.f_24974_.f_20883_ = yaw;
	}
}
