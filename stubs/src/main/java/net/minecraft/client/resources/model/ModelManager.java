// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelManager (host): the models and atlases loaded for the client.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
	private static final ResourceLocation MISSING = new ResourceLocation("minecraft", "builtin/missing");
	private final Map<ResourceLocation, BakedModel> models = new HashMap<>();
	private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();
	private final BakedModel missingModel = new LoadedModel(MISSING);

	public void load(ResourceLocation location) {
		this.models.put(location, new LoadedModel(location));
	}

	public BakedModel m_119422_(ModelResourceLocation location) {
		return this.models.getOrDefault(location, this.missingModel);
	}

	public BakedModel getMissingModel() {
		return this.missingModel;
	}

	public TextureAtlas m_119428_(ResourceLocation location) {
		// Any unknown location gets a new empty atlas here; Minecraft only has the atlases it
		// loaded.
		return this.atlases.computeIfAbsent(location, TextureAtlas::new);
	}

	record LoadedModel(ResourceLocation location) implements BakedModel {
	}
}
