/*
 * Draws the high priest trophy model for a trophy block entity, and also without one through
 * RenderWithoutEntity. All three constructors end in the one taking the model, which builds its
 * render type from the model and base texture once. Each draw makes two passes of the same model:
 * one with the given light and one with ADHERENT_GLOW at a fixed light value.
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
import show.twilight.finale.client.model.AdherentHighPriestTrophy;
import show.twilight.finale.init.ModModelLayers;

public class AdherentTrophyRenderer implements BlockEntityRenderer<FinalTrophyBlockEntity>, RenderWithoutEntity
{
	private final AdherentHighPriestTrophy adherentModel;

	private final RenderType adherentRendertype;

	/**
	 * Built with RenderType.m_110488_ from the same texture path as the base pass, and shared by
	 * every instance.
	 */
	private static final RenderType ADHERENT_GLOW = RenderType.m_110488_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/adherent_high_priest.png"));

	public AdherentTrophyRenderer(BlockEntityRendererProvider.Context context)
	{
		this(new AdherentHighPriestTrophy(context.m_173582_(ModModelLayers.ADHERENT)));
	}

	public AdherentTrophyRenderer(EntityModelSet modelSet)
	{
		this(new AdherentHighPriestTrophy(modelSet.m_171103_(ModModelLayers.ADHERENT)));
	}

	public AdherentTrophyRenderer(AdherentHighPriestTrophy adhModel)
	{
		this.adherentModel = adhModel;

		ResourceLocation baseTexture = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/adherent_high_priest.png");
		// Derived once per renderer and reused on every draw.
		this.adherentRendertype = this.adherentModel.m_103119_(baseTexture);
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
		// Moves to the block's x/z center and 1.5 up, then turns half a circle (3.1415927 radians)
		// about Axis.f_252529_; the push and pop keep this from leaking to later draws.
		poseStack.m_252880_(0.5F, 1.5F, 0.5F);
		poseStack.m_85841_(1.0F, 1.0F, 1.0F);
		poseStack.m_252781_(Axis.f_252529_.m_252961_(3.1415927F));

		adherentModel.m_7695_(poseStack, bufferSource.m_6299_(adherentRendertype), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		// Glow pass at full brightness
		adherentModel.m_7695_(poseStack, bufferSource.m_6299_(ADHERENT_GLOW), 15728880, overlay, 1.0F, 1.0F, 1.0F, 1.0F);

		poseStack.m_85849_();
	}
}
