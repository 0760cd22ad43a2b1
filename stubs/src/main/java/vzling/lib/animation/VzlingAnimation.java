// Stand-in for the vzling library's vzling.lib.animation.VzlingAnimation: a named animation state of a boss.
package vzling.lib.animation;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.resources.ResourceLocation;

import vzling.lib.entity.BossEntity;

/**
 * One animation of a boss, like the game's AnimationState: started at an entity tick or stopped.
 * Its keyframes (the definition) are set on the client only; a model plays it by reading
 * {@link #getDefinition()} and {@link #getAccumulatedTime(float)}.
 */
public class VzlingAnimation {
    private final ResourceLocation id;
    private AnimationDefinition definition;
    private boolean started;
    private int startTick;

    /** Joins the owner's list of animations, so the owner can find it by id. */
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

    /** The keyframes, or null where none was set (the server). */
    public AnimationDefinition getDefinition() {
        return definition;
    }

    /** Starts (or restarts) the animation at the given entity tick. */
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

    /**
     * Milliseconds played at the given age (entity ticks plus partial tick), 0 when stopped.
     */
    public long getAccumulatedTime(float ageInTicks) {
        if (!started) return 0L;
        return (long) (Math.max(0.0F, ageInTicks - startTick) * 50.0F);
    }
}
