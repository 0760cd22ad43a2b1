// Stand-in for Twilight Forest's twilightforest.compat.curios.renderer.CurioHeadRenderer: draws a worn head item on the wearer's head.
package twilightforest.compat.curios.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class CurioHeadRenderer implements ICurioRenderer {

	@Override
	public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer, int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		matrixStack.m_85836_();
		if (renderLayerParent.m_7200_() instanceof HumanoidModel<?> humanoid) {
			humanoid.f_102808_.m_104299_(matrixStack);
		}
		matrixStack.m_252880_(0.0F, -0.25F, 0.0F);
		matrixStack.m_85841_(0.625F, -0.625F, -0.625F);
		LivingEntity wearer = slotContext.entity();
		Minecraft.m_91087_().m_91291_().renderStatic(wearer, stack, ItemDisplayContext.HEAD, false, matrixStack, renderTypeBuffer, wearer.m_9236_(), light, OverlayTexture.f_118083_);
		matrixStack.m_85849_();
	}
}
