/*
 * Draws the smasher trophy model with a fixed texture, for a placed trophy block entity or with
 * none. All three constructors lead to the one taking a built model, which also makes the render
 * type once. m_6922_ sends the block entity through RenderWithoutEntity's default render, which
 * orients the pose from the block state and then calls the four-argument render below.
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
import show.twilight.finale.client.model.HadeanSmasherTropy;
import show.twilight.finale.init.ModModelLayers;

public class HadeanSmasherTrophyRenderer implements BlockEntityRenderer<FinalTrophyBlockEntity>, RenderWithoutEntity {
    private final HadeanSmasherTropy smasherModel;
    private final RenderType smasherRendertype;

    public HadeanSmasherTrophyRenderer(BlockEntityRendererProvider.Context context) {
        this(new HadeanSmasherTropy(context.m_173582_(ModModelLayers.SMASHER)));
    }

    public HadeanSmasherTrophyRenderer(EntityModelSet modelSet) {
        this(new HadeanSmasherTropy(modelSet.m_171103_(ModModelLayers.SMASHER)));
    }

    public HadeanSmasherTrophyRenderer(HadeanSmasherTropy model) {
        this.smasherModel = model;
        // The render type is made here once from the hadean_breathe texture path, not on each
        // frame.
        this.smasherRendertype = this.smasherModel.m_103119_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_smasher.png"));
    }

    public void m_6922_(FinalTrophyBlockEntity trophy, float partial, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        // The partial value is not forwarded, so the trophy is drawn the same way on every frame.
        this.render(trophy, poseStack, multiBufferSource, light, overlay);
    }

    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        poseStack.m_85836_();
        // Offsets 0.5, 1.5, 0.5 from the current origin, which RenderWithoutEntity has already
        // turned when a block entity is present.
        poseStack.m_252880_(0.5F, 1.5F, 0.5F);
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
        poseStack.m_252781_(Axis.f_252529_.m_252961_(3.1415927F));
        // Vertices go to the consumer for the render type built in the constructor, with all four
        // trailing values at 1.0F.
        this.smasherModel.m_7695_(poseStack, multiBufferSource.m_6299_(this.smasherRendertype), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
