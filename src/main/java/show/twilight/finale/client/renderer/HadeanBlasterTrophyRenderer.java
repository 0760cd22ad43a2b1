/*
 * Draws the hadean blaster trophy model for a trophy block entity, and also without one through
 * RenderWithoutEntity. The constructors taking a renderer context or a model set bake the blaster
 * layer and pass the model to the third constructor, which builds the render type from the model
 * and a texture in the hadean_breathe namespace. Each draw is one pass under a pushed pose that
 * the method pops before returning.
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
import show.twilight.finale.client.model.HadeanBlasterTropy;
import show.twilight.finale.init.ModModelLayers;

public class HadeanBlasterTrophyRenderer implements BlockEntityRenderer<FinalTrophyBlockEntity>, RenderWithoutEntity
{
    private final HadeanBlasterTropy blasterModel;
    private final RenderType blasterRendertype;
    
    public HadeanBlasterTrophyRenderer(BlockEntityRendererProvider.Context context)
    {
    	this(new HadeanBlasterTropy(context.m_173582_(ModModelLayers.BLASTER)));
    }
    
    public HadeanBlasterTrophyRenderer(EntityModelSet modelSet)
    {
    	this(new HadeanBlasterTropy(modelSet.m_171103_(ModModelLayers.BLASTER)));
    }
    
    public HadeanBlasterTrophyRenderer(HadeanBlasterTropy model)
    {
        this.blasterModel = model;
        // Built once here and reused on every draw.
        this.blasterRendertype = blasterModel.m_103119_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_blaster.png"));
    }

    @Override
    public void m_6922_(FinalTrophyBlockEntity trophy, float partial, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int overlay) {
        // Partial tick is dropped; drawing goes to the overload that takes the trophy.
        this.render(trophy, poseStack, bufferSource, packedLight, overlay);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int overlay) {
        poseStack.m_85836_();
        // Moves to the block's x/z center and 1.5 up, then turns half a circle (3.1415927 radians)
        // about Axis.f_252529_, the same placement the other trophy renderers use.
        poseStack.m_252880_(0.5f, 1.5f, 0.5f);
        poseStack.m_85841_(1f, 1f, 1f);
        poseStack.m_252781_(Axis.f_252529_.m_252961_(3.1415927F));

        // Drawn with the given light and overlay, untinted and opaque.
        this.blasterModel.m_7695_(poseStack, bufferSource.m_6299_(this.blasterRendertype), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }
}
