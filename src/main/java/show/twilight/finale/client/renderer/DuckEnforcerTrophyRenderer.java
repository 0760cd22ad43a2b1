/*
 * Draws the duck enforcer trophy model for a trophy block entity, and also without one through
 * RenderWithoutEntity. The constructors taking a renderer context or a model set bake the layer
 * and pass the model to the third constructor, which builds the render type from the model and a
 * texture in the hadean_breathe namespace. Each draw is a single pass with the given light and
 * overlay.
 */
package show.twilight.finale.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;
import show.twilight.finale.client.model.DuckEnforcerTropy;
import show.twilight.finale.init.ModModelLayers;

public class DuckEnforcerTrophyRenderer implements BlockEntityRenderer<FinalTrophyBlockEntity>, RenderWithoutEntity
{
	private final DuckEnforcerTropy enforcerModel;
	private final RenderType enforcerRendertype;

	public DuckEnforcerTrophyRenderer(BlockEntityRendererProvider.Context context)
	{
		this(new DuckEnforcerTropy(context.m_173582_(ModModelLayers.DUCKENFORCER)));
	}

	public DuckEnforcerTrophyRenderer(EntityModelSet modelSet)
	{
		this(new DuckEnforcerTropy(modelSet.m_171103_(ModModelLayers.DUCKENFORCER)));
	}

	public DuckEnforcerTrophyRenderer(DuckEnforcerTropy model)
	{
		this.enforcerModel = model;
		// Built once here and reused on every draw.
		this.enforcerRendertype = this.enforcerModel.m_103119_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/duck_enforcer.png"));
	}

	@Override
	public void m_6922_(FinalTrophyBlockEntity trophy, float partial, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int overlay)
	{
		// Partial tick is dropped; drawing goes to the overload that takes the trophy.
		this.render(trophy, poseStack, bufferSource, packedLight, overlay);
	}

	@Override
	public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int overlay)
	{
		poseStack.m_85836_();
		// Moves to the block's x/z center and 1.5 up, then turns half a circle about
		// Axis.f_252529_; the push and pop keep these transforms local.
		poseStack.m_252880_(0.5F, 1.5F, 0.5F);
		poseStack.m_85841_(1.0F, 1.0F, 1.0F);
		poseStack.m_252781_(Axis.f_252529_.m_252961_(3.1415927F));

		// Drawn untinted and opaque, with all four color values at 1.
		this.enforcerModel.m_7695_(poseStack, bufferSource.m_6299_(this.enforcerRendertype), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);

		poseStack.m_85849_();
	}
}
