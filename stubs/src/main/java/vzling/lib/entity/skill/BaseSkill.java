// Stand-in for the vzling library's vzling.lib.entity.skill.BaseSkill: one skill with its id, duration, range and cooldown.
package vzling.lib.entity.skill;

import vzling.lib.entity.ISkillEntity;

/**
 * One skill of a skill entity.
 *
 * <p>The four numbers: the skill's id (what {@code getSkillPool()} lists), how many ticks it runs
 * (its skill tick goes 1..duration), the farthest the caster's target may be for the skill to be
 * picked, and how many ticks it rests after it ends before it can be picked again.
 */
public abstract class BaseSkill<T extends ISkillEntity> {
    private final int id;
    private final int duration;
    private final int range;
    private final int cooldown;

    protected BaseSkill(int id, int duration, int range, int cooldown) {
        this.id = id;
        this.duration = duration;
        this.range = range;
        this.cooldown = cooldown;
    }

    public int getId() {
        return id;
    }

    public int getDuration() {
        return duration;
    }

    public int getRange() {
        return range;
    }

    public int getCooldown() {
        return cooldown;
    }

    /** Runs every tick the skill is active, on both sides. */
    public abstract void tick(T entity);

    /** Runs every tick the skill is active, on the server only. */
    public abstract void effect(T entity);
}
