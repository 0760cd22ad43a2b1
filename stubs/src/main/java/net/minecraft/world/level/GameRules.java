// Stand-in for Minecraft's net.minecraft.world.level.GameRules: a level's rule values, keyed by rule.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final Key<BooleanValue> RULE_MOBGRIEFING = new Key<>("mobGriefing", true);

	private final Map<Key<?>, Value> rules = new HashMap<>();

	public <T extends Value> T getRule(Key<T> key) {
		@SuppressWarnings("unchecked")
		T rule = (T) rules.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
		return rule;
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public static final class Key<T extends Value> {
		private final String id;
		private final boolean defaultValue;

		Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		public String getId() {
			return id;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public abstract static class Value {
	}

	public static class BooleanValue extends Value {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean get() {
			return value;
		}

		public void set(boolean value) {
			this.value = value;
		}
	}
}
