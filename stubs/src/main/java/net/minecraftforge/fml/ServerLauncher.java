// Stand-in for the integrated server's start (host): the overworld plus a level for every dimension stem Twilight Forest's bootstrap registers.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.server.ServerLifecycleHooks;

import twilightforest.init.TFDimensionSettings;

final class ServerLauncher {
	/**
	 * Every level gets seed 0, where the game takes the seed from the world's own settings.
	 */
	static final long SEED = 0L;

	private ServerLauncher() {
	}

	static void startServer() {
		MinecraftServer server = new MinecraftServer();
		ServerLifecycleHooks.handleServerAboutToStart(server);
		new ServerLevel(server, Level.f_46428_, SEED);
		StemContext stems = new StemContext();
		TFDimensionSettings.bootstrapStem(stems);
		for (ResourceKey<LevelStem> stem : stems.stems.keySet()) {
			ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, stem.m_135782_());
			if (server.m_129880_(dimension) == null) {
				new ServerLevel(server, dimension, SEED);
			}
		}
	}

	static final class StemContext implements BootstapContext<LevelStem> {
		final Map<ResourceKey<LevelStem>, LevelStem> stems = new LinkedHashMap<>();
		private final Map<ResourceKey<?>, HolderGetter<?>> lookups = new HashMap<>();

		@Override
		public Holder.Reference<LevelStem> m_255272_(ResourceKey<LevelStem> key, LevelStem value) {
			if (stems.containsKey(key)) {
				throw new IllegalStateException("Duplicate level stem " + key);
			}
			stems.put(key, value);
			return new Holder.Reference<>(key, value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> registry) {
			return (HolderGetter<S>) lookups.computeIfAbsent(registry, r -> new HolderGetter<S>() {
				private final Map<ResourceKey<S>, Holder.Reference<S>> holders = new HashMap<>();

				@Override
				public Optional<Holder.Reference<S>> m_254926_(ResourceKey<S> key) {
					return Optional.of(holders.computeIfAbsent(key, k -> new Holder.Reference<>(k, null)));
				}
			});
		}
	}
}
