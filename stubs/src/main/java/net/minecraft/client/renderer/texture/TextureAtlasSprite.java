// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite (host): a named region of an atlas.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
	private final ResourceLocation atlasLocation;
	private final ResourceLocation name;
	private final float u0;
	private final float u1;
	private final float v0;
	private final float v1;

	public TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name, float u0, float u1, float v0, float v1) {
		this.atlasLocation = atlasLocation;
		this.name = name;
		this.u0 = u0;
		this.u1 = u1;
		this.v0 = v0;
		this.v1 = v1;
	}

	public ResourceLocation name() {
		return this.name;
	}

	public VertexConsumer m_118381_(VertexConsumer consumer) {
		return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) ->
				consumer.vertex(x, y, z, red, green, blue, alpha, this.u0 + (this.u1 - this.u0) * u, this.v0 + (this.v1 - this.v0) * v, overlay, light, nx, ny, nz);
	}
}
