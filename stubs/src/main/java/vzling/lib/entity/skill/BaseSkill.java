// Stand-in for the vzling library's vzling.lib.entity.skill.BaseSkill: one skill with its id, duration, range and cooldown.
package vzling.lib.entity.skill;

import vzling.lib.entity.ISkillEntity;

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

	public abstract void tick(T entity);

	public abstract void effect(T entity);
}
