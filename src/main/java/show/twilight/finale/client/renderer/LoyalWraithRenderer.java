/*
 * Renders the wraith as a humanoid mob with a glow layer, then draws trailing afterimages from
 * poses it saved on earlier frames. On each frame m_7392_ draws the body and then renderShadows,
 * which may add a ShadowRecord, draws every stored record for this entity, and prunes old ones.
 * The two maps are shared by all wraiths this renderer draws. m_5523_ reads the same state, so a
 * wraith that is moving or still has afterimages is reported true there whatever the frustum.
 */
package show.twilight.finale.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import show.twilight.finale.client.model.LoyalWraithModel;
import show.twilight.finale.entity.LoyalWraithEntity;

import twilightforest.TwilightForestMod;

import vzling.lib.client.layer.GlowLayer;

public class LoyalWraithRenderer extends HumanoidMobRenderer<LoyalWraithEntity, LoyalWraithModel> {

    private static final ResourceLocation textureWraith = TwilightForestMod.getModelTexture("ghost.png");
    /**
     * Keyed by entity id; lists are emptied by age, and an emptied id is removed from both maps.
     */
    private final Map<Integer, List<ShadowRecord>> shadows = new HashMap<>();
    /**
     * Time, in the same base as ageInTicks, at which each id last got a record; read with a
     * default of 0.
     */
    private final Map<Integer, Float> lastShadowTick = new HashMap<>();

    public LoyalWraithRenderer(EntityRendererProvider.Context manager, LoyalWraithModel modelbiped, float shadowSize) {
        super(manager, modelbiped, shadowSize);
        this.m_115326_(
                new GlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/ghost_glow.png"))
        );
    }

    @Override
    public void m_7392_(@NotNull LoyalWraithEntity entity, float entityYaw, float partialTicks, @NotNull PoseStack stack, @NotNull MultiBufferSource bufferSource, int light) {
        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferSource, light);
        renderShadows(entity, partialTicks, stack, bufferSource, light);
    }

    // Records the wraith's pose while it moves and draws fading afterimages of the recent poses.
    private void renderShadows(LoyalWraithEntity entity, float partialTicks, PoseStack stack, MultiBufferSource bufferSource, int light) {
        // Time base for both recording and ageing: the level's m_46467_ value plus partialTicks.
        float ageInTicks = entity.m_9236_().m_46467_() + partialTicks;

        // A record is added only while shouldRecordShadow holds, at most once per 5 ticks per id,
        // and at once for an id with no list. Example: last record at 100.0 and now 104.6 gives
        // 4.6, so nothing is added; at 105.0 one is.
        if (shouldRecordShadow(entity)
                && (shadows.get(entity.m_19879_()) == null || ageInTicks - this.lastShadowTick.getOrDefault(entity.m_19879_(), 0F) >= 5)) {
            // The record keeps a world position and angles, so later frames can draw it where the
            // wraith was when it was saved.
            shadows.computeIfAbsent(entity.m_19879_(), (id) -> new ArrayList<>())
                    .add(new ShadowRecord(entity.m_20318_(partialTicks), entity.f_20883_, entity.f_20885_, entity.m_146909_(), ageInTicks, m_6930_(entity, partialTicks), entity.f_267362_.m_267590_(partialTicks), entity.f_267362_.m_267711_(partialTicks)));
            lastShadowTick.put(entity.m_19879_(), ageInTicks);
        }

        if (shadows.get(entity.m_19879_()) != null && !shadows.get(entity.m_19879_()).isEmpty()) {
            for (ShadowRecord shadow : shadows.get(entity.m_19879_())) {
                stack.m_85836_();
                Vec3 position = entity.m_20318_(partialTicks);
                // Shift by the saved position minus the current one, so the afterimage stays where
                // it was saved while the wraith moves on.
                stack.m_85837_(shadow.position.m_7096_() - position.m_7096_(), shadow.position.m_7098_() - position.m_7098_(), shadow.position.m_7094_() - position.m_7094_());
                stack.m_252781_(Axis.f_252436_.m_252977_(180 - shadow.yBodyRot));
                // Shrinks with age: 0 ticks gives 1.0, 5 gives 0.9, 15 gives 0.7.
                float scale = 1 - 0.2f * ((ageInTicks - shadow.age) / 10);
                stack.m_85841_(scale, scale, scale);
                stack.m_85841_(-1, -1, 1);
                this.m_7546_(entity, stack, partialTicks);
                stack.m_252880_(0, -1.501f, 0);
                VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(this.m_5478_(entity)));
                // The shared model is re-posed from the record's saved limb values and the head
                // yaw minus body yaw before each afterimage is drawn.
                this.f_115290_.m_6839_(entity, shadow.limbSwing, shadow.limbSwingAmount, partialTicks);
                this.f_115290_.m_6973_(entity, shadow.limbSwing, shadow.limbSwingAmount, shadow.animationProgress, shadow.yHeadRot - shadow.yBodyRot, shadow.xRot);
                // Alpha falls linearly to 0 at 10 ticks and is clamped there, so records aged 10
                // to 15 ticks are drawn at alpha 0; color is not clamped and goes from 1.0 to 0.5
                // at 10 ticks and 0.25 at 15.
                float alpha =  Math.max(0F, 1F - ((ageInTicks - shadow.age) / 10F));
                float color = 1 - 0.5f * ((ageInTicks - shadow.age) / 10F);
                this.m_7200_().m_7695_(stack, consumer, light, OverlayTexture.f_118083_, color, color, color, alpha);
                stack.m_85849_();
            }
        }

        // Pruning runs after drawing, so an afterimage is drawn for the last time in the frame it
        // reaches 15 ticks. One from a later world time, such as another world's, goes at once.
        shadows.values().forEach((list) -> list.removeIf((shadow) -> {
            float timeAlive = ageInTicks - shadow.age;
            return timeAlive >= 15 || timeAlive < 0;
        }));
        shadows.values().removeIf(List::isEmpty);
        // Runs after the empty lists are dropped, so an id that lost all its records has no gap to
        // wait out and gets a new record on its next qualifying frame.
        lastShadowTick.keySet().retainAll(shadows.keySet());
    }

    private boolean shouldRecordShadow(LoyalWraithEntity entity) {
        // True while the m_267731_ value is non-zero or the m_82556_ value of the entity's
        // m_20184_ is at least 0.015.
        return entity.f_267362_.m_267731_() != 0 || entity.m_20184_().m_82556_() >= 0.015;
    }

    /**
     * Returning true while recording or while records remain keeps renderShadows running, so
     * trails keep ageing and are pruned even when the body itself is outside the frustum.
     */
    public boolean m_5523_(@NotNull LoyalWraithEntity entity, @NotNull Frustum frustum, double x, double y, double z) {
        return shouldRecordShadow(entity)
                || shadows.containsKey(entity.m_19879_()) && !shadows.get(entity.m_19879_()).isEmpty()
                || super.m_5523_(entity, frustum, x, y, z);
    }

    @Nullable
    protected RenderType m_7225_(LoyalWraithEntity wraith, boolean visible, boolean translucent, boolean glowing) {
        // Ignores all three flags and returns the same render type built from the ghost texture
        // that renderShadows also uses.
        return RenderType.m_110473_(this.m_5478_(wraith));
    }

    public ResourceLocation m_5478_(LoyalWraithEntity wraith) {
        return textureWraith;
    }

    /**
     * age holds the time base when the record was saved, not a duration; renderShadows subtracts
     * it from the current time.
     */
    private record ShadowRecord(Vec3 position, float yBodyRot, float yHeadRot, float xRot, float age,
                                float animationProgress, float limbSwing, float limbSwingAmount) {

    }

}
