/*
 * Renders the castle guardian mob with one fixed texture, a shadow radius of 0.5 and a GlowLayer
 * fed by a separate glow texture. Besides the constructor, the class adds only the texture lookup
 * and a scaling override that passes straight to the parent.
 */
package show.twilight.finale.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import show.twilight.finale.client.model.CastleGuardianModel;
import show.twilight.finale.entity.CastleGuardianEntity;

import vzling.lib.client.layer.GlowLayer;

public class CastleGuardianRenderer extends MobRenderer<CastleGuardianEntity, CastleGuardianModel<CastleGuardianEntity>>
{
    /**
     * Base texture shared by every instance; the glow texture is given to the layer separately.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/castle_guardian.png");

    public CastleGuardianRenderer(EntityRendererProvider.Context context)
    {
        super(context, new CastleGuardianModel<>(context.m_174023_(CastleGuardianModel.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new GlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/castle_guardian_glow.png")));
    }

    @Override
    @Nonnull
    public ResourceLocation m_5478_(@Nonnull CastleGuardianEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(CastleGuardianEntity entity, PoseStack poseStack, float partialTick) {
        // Passes straight to the parent, so scaling is exactly the parent's.
        super.m_7546_(entity, poseStack, partialTick);
    }
}
