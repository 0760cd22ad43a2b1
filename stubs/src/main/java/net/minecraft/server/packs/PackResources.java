// Stand-in for Minecraft's net.minecraft.server.packs.PackResources: the files of one resource pack.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface PackResources extends AutoCloseable {
    String packId();

    /** Opens a file at the pack's root (such as pack.mcmeta), or null when there is none. */
    @Nullable
    InputStream getRootResource(String... path) throws IOException;

    /** Opens a pack file, or null when the pack has none at that place. */
    @Nullable
    InputStream getResource(PackType type, ResourceLocation location) throws IOException;

    @Override
    void close();
}
