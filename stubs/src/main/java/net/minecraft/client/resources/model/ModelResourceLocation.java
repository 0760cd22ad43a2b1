// Stand-in for Minecraft's net.minecraft.client.resources.model.ModelResourceLocation (host): a resource location with a variant.
package net.minecraft.client.resources.model;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant) {
		super(location.m_135827_(), location.m_135815_());
		// The variant keeps its case here; Minecraft lowercases it.
		this.variant = variant;
	}

	@Override
	public boolean equals(Object other) {
		return this == other || other instanceof ModelResourceLocation location && super.equals(location) && this.variant.equals(location.variant);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), this.variant);
	}

	@Override
	public String toString() {
		return super.toString() + "#" + this.variant;
	}
}
