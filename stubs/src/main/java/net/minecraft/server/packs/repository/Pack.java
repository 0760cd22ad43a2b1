// Stand-in for Minecraft's net.minecraft.server.packs.repository.Pack: a resource pack offered to the game, with its pack.mcmeta description.
package net.minecraft.server.packs.repository;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class Pack {
	private final String id;
	private final Component title;
	private final boolean required;
	private final ResourcesSupplier resources;
	private final PackType type;
	private final Position defaultPosition;
	private final PackSource packSource;
	private final String description;
	private final int packFormat;

	private Pack(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position defaultPosition, PackSource packSource, String description, int packFormat) {
		this.id = id;
		this.title = title;
		this.required = required;
		this.resources = resources;
		this.type = type;
		this.defaultPosition = defaultPosition;
		this.packSource = packSource;
		this.description = description;
		this.packFormat = packFormat;
	}

	@Nullable
	public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position defaultPosition, PackSource packSource) {
		try (PackResources pack = resources.open(id); InputStream in = pack.getRootResource("pack.mcmeta")) {
			if (in == null) {
				return null;
			}
			JsonObject meta = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
			// Only a plain string description is read; a JSON text object throws, so null is
			// returned, where Minecraft parses it as a chat component.
			String description = meta.has("description") ? meta.get("description").getAsString() : "";
			int format = meta.has("pack_format") ? meta.get("pack_format").getAsInt() : 0;
			return new Pack(id, title, required, resources, type, defaultPosition, packSource, description, format);
		} catch (IOException | RuntimeException e) {
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public Component getTitle() {
		return title;
	}

	public PackResources open() {
		return resources.open(id);
	}

	public PackType getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	@FunctionalInterface
	public interface ResourcesSupplier {
		PackResources open(String id);
	}

	public enum Position {
		TOP,
		BOTTOM
	}
}
