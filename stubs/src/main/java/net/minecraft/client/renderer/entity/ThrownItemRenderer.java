// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ThrownItemRenderer (host): draws a projectile as the item it supplies.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
	private final ItemRenderer itemRenderer;
	private final float scale;

	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemRenderer = context.m_174025_();
		this.scale = 1.0F;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
		Entity camera = Minecraft.m_91087_().m_91288_();
		if (entity.f_19797_ >= 2 || camera == null || distanceSqr(camera, entity) >= 12.25D) {
			poseStack.m_85836_();
			poseStack.m_85841_(this.scale, this.scale, this.scale);
			// Only a fixed 180° yaw turn is applied here; Minecraft first turns the item to face
			// the camera.
			poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
			this.itemRenderer.renderStatic(null, entity.m_7846_(), ItemDisplayContext.GROUND, false, poseStack, buffers, entity.m_9236_(), light, OverlayTexture.f_118083_);
			poseStack.m_85849_();
		}
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, light);
	}

	static double distanceSqr(Entity a, Entity b) {
		double dx = a.m_20185_() - b.m_20185_();
		double dy = a.m_20186_() - b.m_20186_();
		double dz = a.m_20189_() - b.m_20189_();
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return TextureAtlas.f_118259_;
	}
}
