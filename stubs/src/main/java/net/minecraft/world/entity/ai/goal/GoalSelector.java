// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: picks goals by priority and flags, every tick.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;

public class GoalSelector {
	private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
	private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		this.availableGoals.add(new WrappedGoal(priority, goal));
	}

	public void m_25373_() {
		for (WrappedGoal goal : availableGoals) {
			if (goal.m_7620_() && !goal.m_8045_()) {
				goal.m_8041_();
			}
		}
		lockedFlags.entrySet().removeIf(e -> !e.getValue().m_7620_());

		List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
		// Minecraft tries goals in insertion order and skips ones with disabled flags; this stub
		// sorts by priority and disables none.
		sorted.sort(Comparator.comparingInt(WrappedGoal::m_26012_));
		for (WrappedGoal goal : sorted) {
			if (goal.m_7620_()) continue;
			boolean free = true;
			for (Goal.Flag flag : goal.m_7684_()) {
				WrappedGoal holder = lockedFlags.get(flag);
				if (holder != null && !holder.m_26002_(goal)) {
					free = false;
					break;
				}
			}
			if (free && goal.m_8036_()) {
				for (Goal.Flag flag : goal.m_7684_()) {
					WrappedGoal holder = lockedFlags.get(flag);
					if (holder != null) {
						holder.m_8041_();
					}
					lockedFlags.put(flag, goal);
				}
				goal.m_8056_();
			}
		}

		for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
			if (goal.m_7620_()) {
				goal.m_8037_();
			}
		}
	}
}
