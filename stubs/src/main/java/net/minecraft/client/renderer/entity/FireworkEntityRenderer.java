// Stand-in for Minecraft's net.minecraft.client.renderer.entity.FireworkEntityRenderer (host): draws a firework rocket as its item.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemDisplayContext;

public class FireworkEntityRenderer extends EntityRenderer<FireworkRocketEntity> {
	private final ItemRenderer itemRenderer;

	public FireworkEntityRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemRenderer = context.m_174025_();
	}

	@Override
	public void m_7392_(FireworkRocketEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
		poseStack.m_85836_();
		// Only a fixed 180° yaw turn is applied here; Minecraft first turns the item to face the
		// camera and tilts rockets shot at an angle.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
		this.itemRenderer.renderStatic(null, entity.m_7846_(), ItemDisplayContext.GROUND, false, poseStack, buffers, entity.m_9236_(), light, OverlayTexture.f_118083_);
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, light);
	}

	@Override
	public ResourceLocation m_5478_(FireworkRocketEntity entity) {
		return TextureAtlas.f_118259_;
	}
}
