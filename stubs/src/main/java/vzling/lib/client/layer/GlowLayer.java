// Stand-in for the vzling library's vzling.lib.client.layer.GlowLayer: draws the parent model again, full-bright, with a glow texture.
package vzling.lib.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import vzling.lib.client.renderer.VzlingRenderType;

public class GlowLayer<T extends Entity, M extends EntityModel<T>> extends RenderLayer<T, M> {
	private static final int FULL_BRIGHT = 15728880;
	private final ResourceLocation texture;

	public GlowLayer(RenderLayerParent<T, M> parent, ResourceLocation texture) {
		super(parent);
		this.texture = texture;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
		VertexConsumer consumer = buffer.m_6299_(VzlingRenderType.getEntityGlowEffect(texture));
		this.m_117386_().m_7695_(poseStack, consumer, FULL_BRIGHT, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
