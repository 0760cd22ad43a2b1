// Stand-in for the vzling library's vzling.lib.animation.VzlingAnimation: a named animation state of a boss.
package vzling.lib.animation;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.resources.ResourceLocation;

import vzling.lib.entity.BossEntity;

public class VzlingAnimation {
	private final ResourceLocation id;
	private AnimationDefinition definition;
	private boolean started;
	private int startTick;

	public VzlingAnimation(BossEntity owner, ResourceLocation id) {
		this.id = id;
		owner.getAnimations().add(this);
	}

	public ResourceLocation getId() {
		return id;
	}

	public void setDefinition(AnimationDefinition definition) {
		this.definition = definition;
	}

	public AnimationDefinition getDefinition() {
		return definition;
	}

	public void start(int tick) {
		this.started = true;
		this.startTick = tick;
	}

	public void stop() {
		this.started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public long getAccumulatedTime(float ageInTicks) {
		if (!started) return 0L;
		return (long) (Math.max(0.0F, ageInTicks - startTick) * 50.0F);
	}
}
