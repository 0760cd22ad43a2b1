// Stand-in for Minecraft's net.minecraft.client.resources.model.BakedModel (host), with Forge's applyTransform: a model ready to draw.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

public interface BakedModel {
	ResourceLocation location();

	default BakedModel applyTransform(ItemDisplayContext context, PoseStack poseStack, boolean leftHand) {
		// Leaves the pose unchanged.
		return this;
	}
}
