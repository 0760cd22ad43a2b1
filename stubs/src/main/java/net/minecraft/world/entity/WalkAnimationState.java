// Stand-in for Minecraft's net.minecraft.world.entity.WalkAnimationState: limb swing position and speed.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
	private float speedOld;
	private float speed;
	private float position;

	public void m_267566_(float target, float rate) {
		this.speedOld = this.speed;
		this.speed += (target - this.speed) * rate;
		this.position += this.speed;
	}

	public float m_267731_() {
		return speed;
	}

	public float m_267711_(float partialTicks) {
		return Mth.m_14179_(partialTicks, speedOld, speed);
	}

	public float m_267590_(float partialTicks) {
		return position - speed * (1.0F - partialTicks);
	}
}
