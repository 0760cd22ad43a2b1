/*
 * Draws the hierophant mob with the viewing player's own skin, switching between two arm models to
 * match that player's skin model. The constructor bakes both models, keeps the wide one passed to
 * super as the default, and adds item-in-hand, custom armor and outer layers. m_5478_ both picks
 * the texture and swaps f_115290_, so each call can change which model the renderer holds for all
 * hierophants it draws.
 */
package show.twilight.finale.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

import show.twilight.finale.client.layer.HierophantArmorLayer;
import show.twilight.finale.client.layer.HierophantOuterLayer;
import show.twilight.finale.client.model.TheTwilightHierophantModel;
import show.twilight.finale.entity.TheTwilightHierophantEntity;

@OnlyIn(Dist.CLIENT)
public class TheTwilightHierophantRenderer<T extends TheTwilightHierophantEntity> extends MobRenderer<T, TheTwilightHierophantModel<T>> {
    private final TheTwilightHierophantModel<T> wideModel;
    private final TheTwilightHierophantModel<T> slimModel;

    public TheTwilightHierophantRenderer(EntityRendererProvider.Context context) {
        super(
                context, new TheTwilightHierophantModel<>(context.m_174023_(TheTwilightHierophantModel.LAYER_LOCATION), false),
                0.5F);
        // Kept so the wide model can be restored after the slim one has been swapped in.
        this.wideModel = this.f_115290_;
        // Slim-armed variant swapped in while the viewing player uses the slim skin model.
        this.slimModel = new TheTwilightHierophantModel<>(context.m_174023_(TheTwilightHierophantModel.LAYER_LOCATION_SLIM), true);
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
        HierophantArmorLayer.addCustomArmorLayers(this, context, TheTwilightHierophantModel.LAYER_LOCATION_I, TheTwilightHierophantModel.LAYER_LOCATION_O);
        this.m_115326_(new HierophantOuterLayer<>(this, context.m_174027_()));
    }

    @NotNull
    public ResourceLocation m_5478_(@NotNull T entity) {
        if (Minecraft.m_91087_().m_91288_() instanceof AbstractClientPlayer clientPlayer) {
            // Any skin model name other than "slim" selects the wide model; the choice follows the
            // player found by m_91288_, not the entity being drawn.
            this.f_115290_ = clientPlayer.m_108564_().equals("slim") ? this.slimModel : this.wideModel;

            return clientPlayer.m_108560_();
        } else {
            // When that entity is not a client player, the default skin is used and f_115290_
            // keeps whichever model was set last.
            return DefaultPlayerSkin.m_118626_();
        }
    }

    public void m_7392_(@NotNull T entity, float entityYaw, float partialTicks, @NotNull PoseStack stack, @NotNull MultiBufferSource bufferSource, int light) {
        if (!entity.isSpawned() && entity.hasSpawnProcess()) {

        }
        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferSource, light);
    }
}
