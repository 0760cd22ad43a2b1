/*
 * Draws an outer skin layer over the hierophant. Each frame it picks between a normal and a slim
 * model-and-texture pair, based on the skin model of the player the camera is attached to. Both
 * models are baked once in the constructor from their own layer locations. Rendering copies the
 * parent's properties into the chosen model and runs m_6839_ and m_6973_ with the frame's
 * animation values, so the outer layer follows the body. Nothing is drawn while the hierophant is
 * invisible.
 */
package show.twilight.finale.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

import show.twilight.finale.client.model.TheTwilightHierophantModel;
import show.twilight.finale.entity.TheTwilightHierophantEntity;

public class HierophantOuterLayer<T extends TheTwilightHierophantEntity> extends RenderLayer<T, TheTwilightHierophantModel<T>> {

    private final TheTwilightHierophantModel<T> normalModel;
    private final TheTwilightHierophantModel<T> slimModel;

    public HierophantOuterLayer(RenderLayerParent<T, TheTwilightHierophantModel<T>> parent, EntityModelSet modelSet) {
        super(parent);
        this.normalModel = new TheTwilightHierophantModel<>(modelSet.m_171103_(TheTwilightHierophantModel.LAYER_LOCATION_OUTER), false);
        this.slimModel = new TheTwilightHierophantModel<>(modelSet.m_171103_(TheTwilightHierophantModel.LAYER_LOCATION_OUTER_SLIM), true);
    }

    @Override
    public void m_6494_(PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T hierophant, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        TheTwilightHierophantModel<T> model = this.normalModel;
        // The normal texture is the default. It is replaced only together with the model, so the
        // texture always matches the chosen model.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/the_twilight_hierophant_outer.png");

        // The slim variant follows the skin model of the player the camera is on
        if (Minecraft.m_91087_().m_91288_() instanceof AbstractClientPlayer clientPlayer && clientPlayer.m_108564_().equals("slim")) {
            model = this.slimModel;
            texture = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/the_twilight_hierophant_slim_outer.png");
        }

        if (!hierophant.m_20145_()) {
            // Both models own their parts separately, so the chosen model has to receive the
            // parent's properties and run its own animation setup each frame, or it would sit in a
            // stale pose.
            this.m_117386_().m_102624_(model);
            model.m_6839_(hierophant, limbSwing, limbSwingAmount, partialTicks);
            model.m_6973_(hierophant, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110458_(texture));
            // Overlay coordinates come from LivingEntityRenderer.m_115338_ with a second argument
            // of 0, and the colour and alpha are passed unchanged as 1.
            model.m_7695_(poseStack, vc, packedLight, LivingEntityRenderer.m_115338_(hierophant, 0.0F), 1, 1, 1, 1);
        }
    }
}
