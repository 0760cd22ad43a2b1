// Stand-in for the vzling library's vzling.lib.entity.skill.SkillManager: holds an entity's skills and their cooldowns.
package vzling.lib.entity.skill;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vzling.lib.entity.ISkillEntity;

/**
 * The skills one entity owns, by id, with the ticks each must still rest before it can be used.
 */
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

    /** The skill with this id, or null when this manager has none. */
    public BaseSkill<T> getSkill(int id) {
        return skills.get(id);
    }

    /** Ticks the skill with this id must still rest; 0 when it is ready. */
    public int getCooldown(int id) {
        return cooldowns.getOrDefault(id, 0);
    }

    /** True when the skill exists, is not resting and the target distance is within its range. */
    public boolean canUse(int id, double distanceToTarget) {
        BaseSkill<T> skill = skills.get(id);
        return skill != null && getCooldown(id) <= 0 && distanceToTarget <= skill.getRange();
    }

    /** Runs one tick of an active skill: its tick always, its effect on the server. */
    public void runSkill(int id, boolean serverSide) {
        BaseSkill<T> skill = skills.get(id);
        if (skill == null) return;
        skill.tick(owner);
        if (serverSide) {
            skill.effect(owner);
        }
    }

    /** Starts the rest of the skill that just ended. */
    public void startCooldown(int id) {
        BaseSkill<T> skill = skills.get(id);
        if (skill != null) {
            cooldowns.put(id, skill.getCooldown());
        }
    }

    /** Counts every resting skill down by one tick. */
    public void tickCooldowns() {
        cooldowns.replaceAll((id, ticks) -> Math.max(0, ticks - 1));
    }
}
