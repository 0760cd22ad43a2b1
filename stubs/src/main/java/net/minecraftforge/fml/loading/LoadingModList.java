// Stand-in for Forge's net.minecraftforge.fml.loading.LoadingModList: the mod files found, by mod id.
package net.minecraftforge.fml.loading;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class LoadingModList {
    private final Map<String, ModFileInfo> files = new LinkedHashMap<>();

    /** The file that declares {@code modId} in its mods.toml, or null. */
    public ModFileInfo getModFileById(String modId) {
        return files.get(modId);
    }

    /** Called by the loader for each mods.toml it reads. */
    public void add(String modId, ModFileInfo file) {
        files.put(modId, file);
    }
}
