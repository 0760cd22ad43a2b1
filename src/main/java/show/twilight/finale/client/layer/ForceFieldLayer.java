/*
 * Draws a two-shell translucent force field around any living entity that carries the force-field
 * capability, fading, swelling and shaking it from the capability's fields count and its last
 * break and shake ticks. createLayerDefinition builds an "outer" box and a slightly shrunk "inner"
 * copy, and the constructor looks both up by those names in the root it is given. The render
 * method turns tick timings into alpha and size modifiers, with extra fades for
 * AdherentHighPriestEntity. renderShieldPart then draws each shell into one glow-effect buffer,
 * each with its own breathing phase.
 */
package show.twilight.finale.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.entity.AdherentHighPriestEntity;

import vzling.lib.client.renderer.VzlingRenderType;

public class ForceFieldLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "force_field"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/force_field.png");

    private final ModelPart outerLayer;
    private final ModelPart innerLayer;

    /**
     * The child names passed to m_171324_ must match the ones created in createLayerDefinition, or
     * the lookup fails.
     */
    public ForceFieldLayer(RenderLayerParent<T, M> renderer, ModelPart root) {
        super(renderer);
        this.outerLayer = root.m_171324_("outer");
        this.innerLayer = root.m_171324_("inner");
    }

    public static LayerDefinition createLayerDefinition() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The box spans x -13..13, y -38..0 and z -12..14. With the part pose at y 24, its bottom
        // sits at 24 and it rises 38 units above that.
        CubeListBuilder cubeoutlistbuilder = CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-13, - 38, -12, 26, 38, 26);
        partdefinition.m_171599_("outer", cubeoutlistbuilder, PartPose.m_171419_(0, 24, 0));

        // This is the same box with a deformation of -1, which pulls each face one unit inward, so
        // the inner shell nests just inside the outer one. Both shells read the same texture
        // region at 0,0.
        CubeListBuilder cubeinlistbuilder = CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-13, -38, -12, 26, 38, 26, new CubeDeformation(-1F));
        partdefinition.m_171599_("inner", cubeinlistbuilder, PartPose.m_171419_(0, 24, 0));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        pLivingEntity.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(cap -> {
            // This is a smooth clock in ticks. The whole tick count plus the partial tick keeps
            // the animations from stepping once per tick.
            float time = pLivingEntity.f_19797_ + pPartialTicks;
            // This measures ticks since the last break. The value falls back to 1000 when the
            // stored tick is -100 or lower, or lies ahead of the clock, so the 0..20 break window
            // cannot fire. For example, a break at 100 with time 105.5 gives 5.5.
            float breakTime = cap.getLastBreakTick() > -100 ? cap.getLastBreakTick() <= time ? time - cap.getLastBreakTick() : 1000.0F : 1000.0F;
            float shakeTime = cap.getLastShakeTick() > -100 ? cap.getLastShakeTick() <= time ? time - cap.getLastShakeTick() : 1000.0F : 1000.0F;
            int currentFields = cap.getFieldsLeft();

            // Once no fields remain, the shell is still drawn until the 20-tick break animation
            // finishes.
            if (currentFields <= 0 && breakTime >= 20.0F)
                return;

            float syncAlphaMod = 1.0F;

            if (pLivingEntity instanceof AdherentHighPriestEntity priest) {
                if (priest.f_20919_ > 0 && breakTime >= 20.0F)
                    return;

                if (!priest.hasShield() && currentFields <= 0 && breakTime >= 20.0F)
                    return;

                // Skill type 3 hides the field between skill ticks 55 and 70. It fades 1→0 over
                // ticks 55-60, stays at 0 until 65, then fades back to 1 by 70. For example,
                // useTick 57.5 gives (2.5/5)=0.5 and an alpha of 0.5.
                if (priest.isUsingSkill() && priest.getSkillType() == 3) {
                    float useTick = priest.getSkillTick() + pPartialTicks;
                    if (useTick >= 55.0F && useTick <= 70.0F)
                        syncAlphaMod = useTick <= 60.0F ? Mth.m_14179_((useTick - 55.0F) / 5.0F, 1.0F, 0.0F) : useTick <= 65.0F ? 0.0F : Mth.m_14179_((useTick - 65.0F) / 5.0F, 0.0F, 1.0F);
                }

                if (priest.isShadowClone()) {
                    // This overrides any skill fade. The clone fades in to 0.65 over its first 10
                    // ticks, holds until tick 70, then fades to 0 over 20 ticks. For example, time
                    // 80 gives (10/20)=0.5 and an alpha of 0.325.
                    syncAlphaMod = priest.f_19797_ < 10 ? Mth.m_14179_(time / 10.0F, 0.0F, 0.65F) :
                            priest.f_19797_ < 70 ? 0.65F : Mth.m_14179_(Mth.m_14036_((time - 70.0F) / 20.0F, 0.0F, 1.0F), 0.65F, 0.0F);
                }

                if (priest.f_20919_ >= 50 && breakTime >= 20.0F) {
                    // Dissolving starts when f_20919_ reaches 50 and finishes 45 ticks later. For
                    // example, 72.5 gives 0.5. Math.min keeps whichever earlier fade is lower.
                    float deathDestruction = (priest.f_20919_ + pPartialTicks - 50.0F) / 45.0F;
                    syncAlphaMod = Math.min(syncAlphaMod, Mth.m_14179_(Mth.m_14036_(deathDestruction, 0.0F, 1.0F), 1.0F, 0.0F));
                }
            }

            if (syncAlphaMod <= 0.0F && breakTime >= 20.0F)
                return;

            // This is the share of fields left. Zero is counted as one so the break animation
            // after the last field still shows. For example, 2 of 4 gives 0.5.
            float healthAlphaMod = (float) (currentFields == 0 ? 1 : currentFields) / cap.getMaxFields();
            // The sine term sweeps the alpha between 0.7 and 1.0 about every 126 ticks (2π/0.05).
            // The whole value is scaled by the sync fade.
            float breathAlphaMod = Mth.m_14179_(0.5F + 0.5F * Mth.m_14031_(time * 0.05F), 0.7F, 1.0F) * syncAlphaMod;
            float sizeModifier = 1.0F;

            // During the first 10 ticks after a break, the shell grows by up to 20% while fading
            // out. During the next 10 ticks it fades back in.
            if (breakTime >= 0.0F && breakTime <= 20.0F) {
                if (breakTime <= 10.0F) {
                    float expandingDelta = breakTime / 10.0F;
                    sizeModifier += expandingDelta * 0.2F;
                    breathAlphaMod *= 1.0F - expandingDelta;
                } else {
                    // A dying priest with no fields left does not fade back in. Its alpha falls
                    // from half the sync value at tick 10 to 0 at tick 20.
                    if (currentFields == 0 && pLivingEntity instanceof AdherentHighPriestEntity highPriest && highPriest.f_20919_ > 0) {
                        breathAlphaMod = syncAlphaMod * (1.0F - breakTime / 20.0F);
                    } else {
                        // A living entity with no fields stays invisible after the burst.
                        // Otherwise alpha ramps up from 0. For example, breakTime 15 gives 0.5.
                        breathAlphaMod *= currentFields == 0 && pLivingEntity.m_6084_() ? 0.0F : (breakTime - 10.0F) / 10.0F;
                    }
                }
            }

            float shakeX = 0.0F;
            float shakeY = 0.0F;
            float shakeZ = 0.0F;

            // Shaking lasts 10 ticks after the last shake and applies only while the entity is
            // alive. The amplitude falls linearly from 0.125 to 0, so shakeTime 5 gives 0.0625. X
            // and Z move together through one sine cycle per tick, and Y follows a cosine at 0.75
            // cycles per tick.
            if (pLivingEntity.m_6084_() && shakeTime >= 0.0F && shakeTime < 10.0F) {
                float shakeAmplitude = (1.0F - shakeTime / 10.0F) * 0.125F;

                shakeX = shakeZ = Mth.m_14031_(shakeTime * 3.1415927F * 2.0F) * shakeAmplitude;
                shakeY = Mth.m_14089_(shakeTime * 3.1415927F * 1.5F) * shakeAmplitude;
            }

            // This catches every fade path that drove alpha to zero or below, including the break
            // fade-out reaching 0 at tick 10.
            if (breathAlphaMod <= 0.0F)
                return;

            VertexConsumer vc = pBuffer.m_6299_(VzlingRenderType.getEntityGlowEffect(TEXTURE));

            this.renderShieldPart(pPoseStack, vc, this.outerLayer, pPackedLight, shakeX, shakeY, shakeZ, sizeModifier, 1.05F, time, 0.0F, 0.25F * healthAlphaMod * breathAlphaMod);
            // The inner shell is half as opaque, and its breathing lags 20 ticks behind, so the
            // two shells pulse out of step.
            this.renderShieldPart(pPoseStack, vc, this.innerLayer, pPackedLight, shakeX, shakeY, shakeZ, sizeModifier, 1.05F, time, 20.0F, 0.125F * healthAlphaMod * breathAlphaMod);
        });
    }

    /**
     * Scaling is wrapped between translations to and from y 1.5, so the shell swells about that
     * point rather than the origin, and shake offsets the pivot. The breathing scale is 1.05 ±
     * 0.03. For example, sizeModifier 1.2 at the breathing peak gives 1.2 × 1.08 = 1.296. Push and
     * pop keep these transforms from reaching the second shell.
     */
    private void renderShieldPart(PoseStack poseStack, VertexConsumer vc, ModelPart part, int pPackedLight,
                                  float shakeX, float shakeY, float shakeZ,
                                  float sizeModifier, float baseScale, float time, float delay, float alpha) {
        float breathingAnimation = baseScale + 0.03F * Mth.m_14031_((time - delay) * 0.05F);

        poseStack.m_85836_();
        poseStack.m_85837_(shakeX, 1.5 + shakeY, shakeZ);

        poseStack.m_85841_(sizeModifier * breathingAnimation, sizeModifier * breathingAnimation, sizeModifier * breathingAnimation);

        poseStack.m_85837_(0, -1.5, 0);

        // Colour stays white, so every fade reaches the shell only through alpha.
        part.m_104306_(poseStack, vc, pPackedLight, OverlayTexture.f_118083_, 1, 1, 1, alpha);
        poseStack.m_85849_();
    }
}
