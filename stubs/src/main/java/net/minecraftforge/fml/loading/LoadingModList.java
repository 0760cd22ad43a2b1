// Stand-in for Forge's net.minecraftforge.fml.loading.LoadingModList: the mod files found, by mod id.
package net.minecraftforge.fml.loading;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class LoadingModList {
	private final Map<String, ModFileInfo> files = new LinkedHashMap<>();

	public ModFileInfo getModFileById(String modId) {
		return files.get(modId);
	}

	public void add(String modId, ModFileInfo file) {
		files.put(modId, file);
	}
}
