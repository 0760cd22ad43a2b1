// Stand-in for Forge's net.minecraftforge.fml.ModList: the ids of the mods the host loaded.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
	private static final ModList INSTANCE = new ModList();

	private final Set<String> loaded = new LinkedHashSet<>();

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	void addAll(Collection<String> modIds) {
		loaded.addAll(modIds);
	}
}
