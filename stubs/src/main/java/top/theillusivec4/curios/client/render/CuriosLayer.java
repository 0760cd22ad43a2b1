// Stand-in for Curios' render layer: draws each visible curio of the entity through the renderer registered for its item.
package top.theillusivec4.curios.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.common.CuriosInventory;

public class CuriosLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
	private final RenderLayerParent<T, M> renderLayerParent;

	public CuriosLayer(RenderLayerParent<T, M> renderer) {
		super(renderer);
		this.renderLayerParent = renderer;
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		CuriosInventory inventory = CuriosInventory.getIfPresent(entity);
		if (inventory == null) return;
		for (SlotResult result : inventory.findCurios(stack -> true)) {
			if (!result.slotContext().visible()) continue;
			CuriosRendererRegistry.getRenderer(result.stack().m_41720_()).ifPresent(renderer -> {
				poseStack.m_85836_();
				renderer.render(result.stack(), result.slotContext(), poseStack, renderLayerParent, buffer, light, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
				poseStack.m_85849_();
			});
		}
	}
}
