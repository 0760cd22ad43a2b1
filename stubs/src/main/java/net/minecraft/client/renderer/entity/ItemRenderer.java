// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer (host): draws an item's baked model as one flat quad.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.ItemModelShaper;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public class ItemRenderer {
	private final ItemModelShaper itemModelShaper;

	public ItemRenderer(ModelManager modelManager) {
		this.itemModelShaper = new ItemModelShaper(modelManager);
	}

	public ItemModelShaper m_115103_() {
		return this.itemModelShaper;
	}

	public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay, BakedModel model) {
		if (stack.m_41619_()) {
			return;
		}
		poseStack.m_85836_();
		model = model.applyTransform(context, poseStack, leftHand);
		poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
		VertexConsumer consumer = buffers.m_6299_(RenderType.itemEntityTranslucentCull(TextureAtlas.f_118259_));
		Matrix4f matrix = poseStack.m_85850_().m_252922_();
		Vector3f normal = poseStack.m_85850_().m_252943_().transform(new Vector3f(0.0F, 0.0F, 1.0F));
		// One white unit quad facing +Z stands in for the whole model here, unlike Minecraft,
		// which draws each quad of the baked model.
		float[][] corners = {{0, 0, 0, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}, {0, 1, 0, 0}};
		for (float[] corner : corners) {
			Vector4f position = matrix.transform(new Vector4f(corner[0], corner[1], 0.5F, 1.0F));
			consumer.vertex(position.x(), position.y(), position.z(), 1.0F, 1.0F, 1.0F, 1.0F, corner[2], corner[3], overlay, light, normal.x(), normal.y(), normal.z());
		}
		poseStack.m_85849_();
	}

	public void renderStatic(@Nullable LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, @Nullable Level level, int light, int overlay) {
		if (!stack.m_41619_()) {
			// Entity and level are ignored here; Minecraft uses them to pick the model's
			// overrides.
			this.m_115143_(stack, context, leftHand, poseStack, buffers, light, overlay, this.itemModelShaper.getItemModel(stack));
		}
	}
}
