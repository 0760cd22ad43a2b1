// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer (host): poses the model from the entity, draws it and then its layers.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
	protected M f_115290_;
	protected final List<RenderLayer<T, M>> f_115291_ = Lists.newArrayList();

	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		this.f_115290_ = model;
		this.f_114477_ = shadowRadius;
	}

	public final boolean m_115326_(RenderLayer<T, M> layer) {
		return this.f_115291_.add(layer);
	}

	@Override
	public M m_7200_() {
		return this.f_115290_;
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTicks, poseStack, buffers, light))) {
			return;
		}
		poseStack.m_85836_();
		boolean riding = entity.m_20202_() != null;
		this.f_115290_.f_102609_ = riding;
		this.f_115290_.f_102610_ = entity.m_6162_();
		// Body yaw, head yaw and pitch are the current values here, unlike Minecraft, which blends
		// them from the previous tick by partialTicks.
		float bodyYaw = entity.f_20883_;
		float netHeadYaw = wrapDegrees(entity.m_6080_() - bodyYaw);
		float headPitch = entity.m_146909_();
		float ageInTicks = this.m_6930_(entity, partialTicks);
		this.m_7523_(entity, poseStack, ageInTicks, bodyYaw, partialTicks);
		poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
		this.m_7546_(entity, poseStack, partialTicks);
		poseStack.m_252880_(0.0F, -1.501F, 0.0F);
		float limbSwingAmount = 0.0F;
		float limbSwing = 0.0F;
		if (!riding && entity.m_6084_()) {
			limbSwingAmount = Math.min(1.0F, entity.f_267362_.m_267711_(partialTicks));
			limbSwing = entity.f_267362_.m_267590_(partialTicks);
			if (entity.m_6162_()) {
				limbSwing *= 3.0F;
			}
		}
		this.f_115290_.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
		this.f_115290_.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		Minecraft minecraft = Minecraft.m_91087_();
		boolean bodyVisible = this.m_5933_(entity);
		// Translucent only when the viewing player is a spectator; Minecraft also shows it this
		// way to teammates allowed to see invisible friends.
		boolean translucent = !bodyVisible && minecraft.f_91074_ != null && minecraft.f_91074_.m_5833_();
		// Glowing is always false here, so an invisible glowing entity gets no outline, unlike
		// Minecraft.
		RenderType renderType = this.m_7225_(entity, bodyVisible, translucent, false);
		if (renderType != null) {
			VertexConsumer consumer = buffers.m_6299_(renderType);
			int overlay = m_115338_(entity, 0.0F);
			this.f_115290_.m_7695_(poseStack, consumer, light, overlay, 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
		}
		if (!entity.m_5833_()) {
			for (RenderLayer<T, M> layer : this.f_115291_) {
				layer.m_6494_(poseStack, buffers, light, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
			}
		}
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, light);
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, this, partialTicks, poseStack, buffers, light));
	}

	private static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F) {
			wrapped -= 360.0F;
		}
		if (wrapped < -180.0F) {
			wrapped += 360.0F;
		}
		return wrapped;
	}

	@Nullable
	protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
		ResourceLocation texture = this.m_5478_(entity);
		if (translucent) {
			return RenderType.itemEntityTranslucentCull(texture);
		} else if (bodyVisible) {
			return this.f_115290_.m_103119_(texture);
		} else {
			return glowing ? RenderType.outline(texture) : null;
		}
	}

	public static int m_115338_(LivingEntity entity, float whiteOverlayProgress) {
		return OverlayTexture.pack(OverlayTexture.u(whiteOverlayProgress), OverlayTexture.v(entity.f_20916_ > 0 || entity.f_20919_ > 0));
	}

	protected boolean m_5933_(T entity) {
		return !entity.m_20145_();
	}

	protected float m_6441_(T entity) {
		return 90.0F;
	}

	protected float m_6930_(T entity, float partialTicks) {
		return entity.f_19797_ + partialTicks;
	}

	protected void m_7523_(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks) {
		// Only the yaw and the death tilt are applied here; Minecraft also handles shaking,
		// sleeping, spin attacks and entities flipped upside down.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
		if (entity.f_20919_ > 0) {
			float progress = ((float) entity.f_20919_ + partialTicks - 1.0F) / 20.0F * 1.6F;
			progress = Math.min(1.0F, (float) Math.sqrt(progress));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(progress * this.m_6441_(entity)));
		}
	}

	protected void m_7546_(T entity, PoseStack poseStack, float partialTicks) {
	}
}
