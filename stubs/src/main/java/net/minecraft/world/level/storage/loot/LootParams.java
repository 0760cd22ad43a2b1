// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams: the parameters a loot roll reads, checked against a parameter set.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootParams {
	private final ServerLevel level;
	private final Map<LootContextParam<?>, Object> params;

	LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
		this.level = level;
		this.params = Map.copyOf(params);
	}

	public ServerLevel getLevel() {
		return level;
	}

	public boolean hasParam(LootContextParam<?> param) {
		return params.containsKey(param);
	}

	public static class Builder {
		private final ServerLevel level;
		private final Map<LootContextParam<?>, Object> params = new HashMap<>();

		public Builder(ServerLevel level) {
			this.level = level;
		}

		public <T> Builder withParameter(LootContextParam<T> param, T value) {
			params.put(param, value);
			return this;
		}

		public <T> Builder withOptionalParameter(LootContextParam<T> param, @Nullable T value) {
			if (value == null) {
				params.remove(param);
			} else {
				params.put(param, value);
			}
			return this;
		}

		public LootParams m_287235_(LootContextParamSet set) {
			for (LootContextParam<?> param : params.keySet()) {
				if (!set.getAllowed().contains(param)) {
					throw new IllegalArgumentException("Parameter not allowed in this loot context: " + param);
				}
			}
			for (LootContextParam<?> param : set.getRequired()) {
				if (!params.containsKey(param)) {
					throw new IllegalArgumentException("Missing required loot parameter: " + param);
				}
			}
			// Map.copyOf throws on a null value, so a null passed to withParameter fails at build
			// time here. The game's builder keeps it.
			return new LootParams(level, params);
		}
	}
}
