// Stand-in for Forge's net.minecraftforge.fml.loading.moddiscovery.ModFile: a mod's root folder (or jar) on the class path.
package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;

public class ModFile {
	private final Path root;

	public ModFile(Path root) {
		this.root = root;
	}

	public Path findResource(String... pathName) {
		Path path = root;
		for (String part : pathName) {
			path = path.resolve(part);
		}
		return path;
	}
}
