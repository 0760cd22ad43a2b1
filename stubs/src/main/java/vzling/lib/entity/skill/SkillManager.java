// Stand-in for the vzling library's vzling.lib.entity.skill.SkillManager: holds an entity's skills and their cooldowns.
package vzling.lib.entity.skill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vzling.lib.entity.ISkillEntity;

public class SkillManager<T extends ISkillEntity> {
	private final T owner;
	private final Map<Integer, BaseSkill<T>> skills = new HashMap<>();
	private final Map<Integer, Integer> cooldowns = new HashMap<>();

	public SkillManager(T owner, List<BaseSkill<T>> skills) {
		this.owner = owner;
		for (BaseSkill<T> skill : skills) {
			this.skills.put(skill.getId(), skill);
		}
	}

	public BaseSkill<T> getSkill(int id) {
		return skills.get(id);
	}

	public int getCooldown(int id) {
		return cooldowns.getOrDefault(id, 0);
	}

	public boolean canUse(int id, double distanceToTarget) {
		BaseSkill<T> skill = skills.get(id);
		return skill != null && getCooldown(id) <= 0 && distanceToTarget <= skill.getRange();
	}

	public void runSkill(int id, boolean serverSide) {
		BaseSkill<T> skill = skills.get(id);
		if (skill == null) return;
		skill.tick(owner);
		if (serverSide) {
			skill.effect(owner);
		}
	}

	public void startCooldown(int id) {
		BaseSkill<T> skill = skills.get(id);
		if (skill != null) {
			cooldowns.put(id, skill.getCooldown());
		}
	}

	public void tickCooldowns() {
		cooldowns.replaceAll((id, ticks) -> Math.max(0, ticks - 1));
	}
}
