// Stand-in for Minecraft's net.minecraft.server.packs.PathPackResources: a pack read from a folder (or a folder inside a jar).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;

public class PathPackResources implements PackResources {
	private final String name;
	private final Path root;
	private final boolean isBuiltin;

	public PathPackResources(String name, Path root, boolean isBuiltin) {
		this.name = name;
		this.root = root;
		this.isBuiltin = isBuiltin;
	}

	@Override
	public String packId() {
		return name;
	}

	@Override
	@Nullable
	public InputStream getRootResource(String... path) throws IOException {
		if (root == null) {
			return null;
		}
		Path file = root;
		for (String part : path) {
			file = file.resolve(part);
		}
		return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
	}

	@Override
	@Nullable
	public InputStream getResource(PackType type, ResourceLocation location) throws IOException {
		if (root == null) {
			return null;
		}
		Path file = root.resolve(type.getDirectory()).resolve(location.m_135827_()).resolve(location.m_135815_());
		return Files.isRegularFile(file) ? Files.newInputStream(file) : null;
	}

	@Override
	public void close() {
	}
}
