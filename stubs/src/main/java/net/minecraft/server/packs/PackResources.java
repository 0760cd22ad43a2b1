// Stand-in for Minecraft's net.minecraft.server.packs.PackResources: the files of one resource pack.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface PackResources extends AutoCloseable {
	String packId();

	@Nullable
	InputStream getRootResource(String... path) throws IOException;

	@Nullable
	InputStream getResource(PackType type, ResourceLocation location) throws IOException;

	@Override
	void close();
}
