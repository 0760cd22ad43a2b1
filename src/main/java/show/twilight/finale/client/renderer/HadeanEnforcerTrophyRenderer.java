/*
 * Draws the enforcer trophy model with a fixed texture, either for a placed trophy block entity or
 * with no entity at all. Each constructor ends in the one that takes a ready model, where the
 * render type is built once and kept. m_6922_ hands the block entity to the default render from
 * RenderWithoutEntity, which orients the pose for the block and then calls the four-argument
 * render here to place and draw the model.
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
import show.twilight.finale.client.model.HadeanEnforcerTropy;
import show.twilight.finale.init.ModModelLayers;

public class HadeanEnforcerTrophyRenderer implements BlockEntityRenderer<FinalTrophyBlockEntity>, RenderWithoutEntity {
    private final HadeanEnforcerTropy enforcerModel;
    private final RenderType enforcerRendertype;

    public HadeanEnforcerTrophyRenderer(BlockEntityRendererProvider.Context context) {
        this(new HadeanEnforcerTropy(context.m_173582_(ModModelLayers.ENFORCER)));
    }

    public HadeanEnforcerTrophyRenderer(EntityModelSet modelSet) {
        this(new HadeanEnforcerTropy(modelSet.m_171103_(ModModelLayers.ENFORCER)));
    }

    public HadeanEnforcerTrophyRenderer(HadeanEnforcerTropy model) {
        this.enforcerModel = model;
        // Built once per renderer, so every draw reuses this render type; the texture is looked up
        // under the hadean_breathe namespace.
        this.enforcerRendertype = this.enforcerModel.m_103119_(ResourceLocation.fromNamespaceAndPath("hadean_breathe", "textures/entity/hadean_enforcer.png"));
    }

    public void m_6922_(FinalTrophyBlockEntity trophy, float partial, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        // partial is dropped, so nothing about the trophy varies between frames.
        this.render(trophy, poseStack, multiBufferSource, light, overlay);
    }

    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        poseStack.m_85836_();
        // The 0.5 offsets on x and z put the origin at the block's centre; 1.5 on y and the turn
        // by pi about Axis.f_252529_ are applied on top of whatever the caller already set.
        poseStack.m_252880_(0.5F, 1.5F, 0.5F);
        poseStack.m_85841_(1.0F, 1.0F, 1.0F);
        poseStack.m_252781_(Axis.f_252529_.m_252961_(3.1415927F));
        // The four 1.0F values pass through unchanged, and the consumer comes from the cached
        // render type.
        this.enforcerModel.m_7695_(poseStack, multiBufferSource.m_6299_(this.enforcerRendertype), light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }
}
