// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: steers the mob straight at its wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl implements Control {
	protected final Mob f_24974_;
	protected double f_24975_;
	protected double f_24976_;
	protected double f_24977_;
	protected double f_24978_;
	protected Operation f_24981_ = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	public boolean m_24995_() {
		return this.f_24981_ == Operation.MOVE_TO;
	}

	public void m_6849_(double x, double y, double z, double speed) {
		this.f_24975_ = x;
		this.f_24976_ = y;
		this.f_24977_ = z;
		this.f_24978_ = speed;
		this.f_24981_ = Operation.MOVE_TO;
	}

	public void m_8126_() {
		if (this.f_24981_ == Operation.MOVE_TO) {
			this.f_24981_ = Operation.WAIT;
			double dx = this.f_24975_ - f_24974_.m_20185_();
			double dz = this.f_24977_ - f_24974_.m_20189_();
			double dist = Math.sqrt(dx * dx + dz * dz);
			if (dist < 5.0E-4D) {
				f_24974_.zza = 0.0F;
				return;
			}
			float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
			f_24974_.m_146922_(this.m_24991_(f_24974_.m_146908_(), yaw, 90.0F));
			f_24974_.m_5618_(f_24974_.m_146908_());
			// Minecraft only sets the mob's forward speed and jumps toward higher targets; this
			// stub writes horizontal velocity directly, capped at the remaining distance, and
			// never jumps.
			double speed = Math.min(this.f_24978_ * f_24974_.m_21133_(Attributes.f_22279_), dist);
			f_24974_.m_20334_(dx / dist * speed, f_24974_.m_20184_().f_82480_, dz / dist * speed);
		}
	}

	protected float m_24991_(float from, float to, float max) {
		float diff = Mth.m_14177_(to - from);
		if (diff > max) diff = max;
		if (diff < -max) diff = -max;
		return from + diff;
	}

	public enum Operation {
		WAIT,
		MOVE_TO,
		STRAFE,
		JUMPING
	}
}
