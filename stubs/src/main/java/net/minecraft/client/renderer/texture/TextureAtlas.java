// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas (host): sprites by name, the missing sprite for names it lacks.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
	public static final ResourceLocation f_118259_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
	private static final ResourceLocation MISSING = new ResourceLocation("minecraft", "missingno");
	private final ResourceLocation location;
	public final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

	public TextureAtlas(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation location() {
		return this.location;
	}

	public TextureAtlasSprite m_118316_(ResourceLocation name) {
		TextureAtlasSprite sprite = this.sprites.get(name);
		// A new full-atlas missing sprite is made on each call; Minecraft returns the atlas's
		// loaded missing sprite.
		return sprite != null ? sprite : new TextureAtlasSprite(this.location, MISSING, 0.0F, 1.0F, 0.0F, 1.0F);
	}
}
