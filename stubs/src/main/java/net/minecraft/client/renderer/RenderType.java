// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (host): a named buffer kind with its texture; equal names and textures are the same type.
package net.minecraft.client.renderer;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	/**
	 * Only a name and texture exist here; the game's render types also fix a vertex format, draw
	 * mode, shader and blend state.
	 */
	private final String name;
	@Nullable
	private final ResourceLocation texture;

	public RenderType(String name, @Nullable ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	public String name() {
		return this.name;
	}

	@Nullable
	public ResourceLocation texture() {
		return this.texture;
	}

	public static RenderType m_110458_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	public static RenderType m_110473_(ResourceLocation texture) {
		return new RenderType("entity_translucent", texture);
	}

	public static RenderType m_110488_(ResourceLocation texture) {
		return new RenderType("eyes", texture);
	}

	public static RenderType m_110431_(ResourceLocation texture) {
		return new RenderType("armor_cutout_no_cull", texture);
	}

	public static RenderType m_110484_() {
		return new RenderType("armor_entity_glint", new ResourceLocation("minecraft", "textures/misc/enchanted_glint_entity.png"));
	}

	public static RenderType itemEntityTranslucentCull(ResourceLocation texture) {
		return new RenderType("item_entity_translucent_cull", texture);
	}

	public static RenderType outline(ResourceLocation texture) {
		return new RenderType("outline", texture);
	}

	@Override
	public boolean equals(Object other) {
		return this == other || other instanceof RenderType type && this.name.equals(type.name) && Objects.equals(this.texture, type.texture);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.name, this.texture);
	}

	@Override
	public String toString() {
		return this.name + "[" + this.texture + "]";
	}
}
