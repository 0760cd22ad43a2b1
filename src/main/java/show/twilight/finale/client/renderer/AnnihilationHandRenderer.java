/*
 * Renders the annihilation hand mob with one fixed texture, a held-item layer and a shadow radius
 * of 0.5. Besides the constructor, the class adds only the texture lookup and a scaling override
 * that hands straight to the parent.
 */
package show.twilight.finale.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

import show.twilight.finale.client.model.AnnihilationHandModel;
import show.twilight.finale.entity.AnnihilationHandEntity;

public class AnnihilationHandRenderer extends MobRenderer<AnnihilationHandEntity, AnnihilationHandModel<AnnihilationHandEntity>>
{
    /**
     * One location shared by every instance, so the texture lookup never builds a new one.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/annihilation_hand.png");

    public AnnihilationHandRenderer(EntityRendererProvider.Context context)
    {
        super(context, new AnnihilationHandModel<>(context.m_174023_(AnnihilationHandModel.LAYER_LOCATION)), 0.5f);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    @Nonnull
    public ResourceLocation m_5478_(@Nonnull AnnihilationHandEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(AnnihilationHandEntity entity, PoseStack poseStack, float partialTick) {
        // Hands straight to the parent, so scaling is exactly the parent's.
        super.m_7546_(entity, poseStack, partialTick);
    }
}
