// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turns the mob's head (and pitch) toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl implements Control {
	protected final Mob f_24937_;
	protected float f_24938_;
	protected float f_24939_;
	protected int lookAtCooldown;
	protected double f_24941_;
	protected double f_24942_;
	protected double f_24943_;

	public LookControl(Mob mob) {
		this.f_24937_ = mob;
	}

	public void m_24946_(double x, double y, double z) {
		this.m_24950_(x, y, z, 10.0F, 40.0F);
	}

	public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) {
		this.m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
	}

	public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) {
		this.f_24941_ = x;
		this.f_24942_ = y;
		this.f_24943_ = z;
		this.f_24938_ = yMaxRotSpeed;
		this.f_24939_ = xMaxRotAngle;
		this.lookAtCooldown = 2;
	}

	/**
	 * Minecraft's tick also zeroes pitch, turns the head back to the body when idle, and clamps
	 * head yaw to the body; this stub does none of these.
	 */
	public void m_8128_() {
		if (this.lookAtCooldown > 0) {
			--this.lookAtCooldown;
			double dx = f_24941_ - f_24937_.m_20185_();
			double dy = f_24942_ - f_24937_.m_20188_();
			double dz = f_24943_ - f_24937_.m_20189_();
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			if (Math.abs(dy) > 1.0E-5D || Math.abs(horizontal) > 1.0E-5D) {
				float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
				float pitch = (float) (-(Mth.m_14136_(dy, horizontal) * (180F / (float) Math.PI)));
				f_24937_.f_20885_ = this.m_24956_(f_24937_.f_20885_, yaw, this.f_24938_);
				f_24937_.m_146926_(this.m_24956_(f_24937_.m_146909_(), pitch, this.f_24939_));
			}
		}
	}

	protected float m_24956_(float from, float to, float max) {
		float diff = Mth.m_14177_(to - from);
		if (diff > max) diff = max;
		if (diff < -max) diff = -max;
		return from + diff;
	}
}
