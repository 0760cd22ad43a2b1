/*
 * Draws the high priest mob with a hovering bob, a death shake and a single alpha chosen from
 * skill, clone and death timing, then draws its afterimages. The alpha is written to the model
 * before the parent render runs, and that render is skipped once the alpha reaches 0. Afterimages
 * are kept per entity id in two maps that belong to this renderer instance and so are shared by
 * every entity it draws. renderShadow records, draws and prunes them in that order, and the
 * culling override keeps rendering on while any remain. Held-item, force-field and glow layers are
 * added on top.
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
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import show.twilight.finale.client.layer.ForceFieldLayer;
import show.twilight.finale.client.model.AdherentHighPriestModel;
import show.twilight.finale.entity.AdherentHighPriestEntity;

import vzling.lib.client.layer.GlowLayer;

public class AdherentHighPriestRenderer extends MobRenderer<AdherentHighPriestEntity, AdherentHighPriestModel<AdherentHighPriestEntity>>
{
	/**
	 * Afterimages per entity id, oldest first. An id stays only while its list is non-empty,
	 * because renderShadow removes it as soon as pruning empties it.
	 */
	private final Map<Integer, List<AdherentHighPriestRenderer.Shadow>> shadows = new HashMap<>();
	/**
	 * World time, with partial tick, at which each id last recorded an afterimage. It is written
	 * and removed together with shadows, so any id present there is also present here.
	 */
	private final Map<Integer, Float> lastShadowTick = new HashMap<>();


	public AdherentHighPriestRenderer(EntityRendererProvider.Context context)
	{
		super(context, new AdherentHighPriestModel<>(context.m_174023_(AdherentHighPriestModel.LAYER_LOCATION)), 0.5f);
		this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
		this.m_115326_(new ForceFieldLayer<>(this, context.m_174023_(ForceFieldLayer.LAYER_LOCATION)));
		this.m_115326_(new GlowLayer<>(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/adherent_high_priest_glow.png")));
	}

	@Override
	protected float m_6441_(@NotNull AdherentHighPriestEntity livingEntity)
	{
		return 0f;
	}

	@Override
	protected void m_7523_(@NotNull AdherentHighPriestEntity entity, @NotNull PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTicks)
	{
		super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);

		// Time on the entity's own counter, smoothed by partialTicks. The factor 0.133 sets the
		// bob rate, and 0.1 scales it around a base offset of -0.125.
		float time = entity.f_19797_ + partialTicks;
		float offsetY = -0.125f - Mth.m_14031_(time * 0.133f) * 0.1f;
		float sX = 0f;
		float sY = 0f;
		float sZ = 0f;

		// Shake runs only while f_20919_ is 1 to 94; outside that range sX, sY and sZ stay 0 and
		// only the bob applies.
		if (entity.f_20919_ > 0 && entity.f_20919_ < 95)
		{
			float deathTimeWithPartial = entity.f_20919_ + partialTicks;
			// Strength ramps up linearly over the first 50 ticks and then holds: at 25 it is 25 /
			// 50 * 0.125 = 0.0625, from 50 on it is 0.125.
			float intensity = deathTimeWithPartial <= 50f ? deathTimeWithPartial / 50f * 0.125f : 0.125f;

			// X and Z take the same value, so the shake runs along a diagonal, while Y runs at a
			// different rate (1.5π against 2π).
			sX = sZ = Mth.m_14031_(deathTimeWithPartial * (float) Math.PI * 2f) * intensity;
			sY = Mth.m_14089_(deathTimeWithPartial * (float) Math.PI * 1.5f) * intensity;
		}

		poseStack.m_252880_(sX, offsetY + sY, sZ);
	}

	@Override
	public void m_7392_(@NotNull AdherentHighPriestEntity entity, float entityYaw, float partialTicks, @NotNull PoseStack stack, @NotNull MultiBufferSource bufferSource, int light)
	{
		// Later blocks override earlier ones: the clone timeline replaces the skill value
		// outright, and only the death block uses min to keep a lower alpha.
		float renderAlpha = 1.0f;

		if (entity.isUsingSkill() && entity.getSkillType() == 3 && entity.getSkillTick() >= 55f && entity.getSkillTick() <= 70f)
		{
			if (entity.getSkillTick() <= 60f)
			{
				// The first argument goes from 0 at tick 55 to 1 at tick 60 and is paired with end
				// values 1 and 0; at tick 57 with partial 0.5 it is 0.5.
				renderAlpha = Mth.m_14179_((entity.getSkillTick() + partialTicks - 55f) / 5f, 1f, 0f);
			}
			else if (entity.getSkillTick() <= 65f)
			{
				// Fully hidden for ticks above 60 up to 65.
				renderAlpha = 0f;
			}
			else
			{
				// Mirror of the first step: 0 at tick 65 up to 1 at tick 70, with end values 0 and
				// 1.
				renderAlpha = Mth.m_14179_((entity.getSkillTick() + partialTicks - 65f) / 5f, 0f, 1f);
			}
		}

		// Clone timeline on f_19797_: fade toward 0.65 over 10 ticks, hold until 70, fade over 20
		// ticks, then 0.
		if (entity.isShadowClone())
		{
			if (entity.f_19797_ < 10)
			{
				renderAlpha = Mth.m_14179_((entity.f_19797_ + partialTicks) / 10f, 0f, 0.65f);
			}
			else if (entity.f_19797_ < 70)
			{
				renderAlpha = 0.65f;
			}
			else if (entity.f_19797_ < 90)
			{
				// The clamped argument reaches 0.5 at age 80, halfway between 0.65 and 0.
				renderAlpha = Mth.m_14179_(Mth.m_14036_((entity.f_19797_ + partialTicks - 70f) / 20f, 0f, 1f), 0.65f, 0f);
			}
			else
			{
				renderAlpha = 0f;
			}
		}

		if (entity.f_20919_ >= 50 && entity.f_20919_ <= 95)
		{
			// Progress is 0 at 50 and 1 at 95; at 72.5 it is 0.5.
			float deathProgress = (entity.f_20919_ + partialTicks - 50f) / 45f;

			renderAlpha = Math.min(renderAlpha, Mth.m_14179_(Mth.m_14036_(deathProgress, 0f, 1f), 1f, 0f));
		}
		else if (entity.f_20919_ > 95)
		{
			renderAlpha = 0f;
		}

		// The model field is assigned on every call, so a value left from a faded frame never
		// carries over to the next one.
		this.m_7200_().alpha = renderAlpha;
		// With alpha 0 the parent render, and with it every layer, is skipped; afterimages below
		// are still handled.
		if (renderAlpha > 0f)
		{
			super.m_7392_(entity, entityYaw, partialTicks, stack, bufferSource, light);
		}

		// While f_20919_ is positive, renderShadow is not called, so existing lists are neither
		// extended nor pruned until it returns to 0 or below.
		if (entity.f_20919_ <= 0)
		{
			this.renderShadow(entity, partialTicks, stack, bufferSource, light);
		}
	}

	// Records afterimages while the entity moves and draws them shrinking and fading out.
	private void renderShadow(AdherentHighPriestEntity entity, float partialTicks, PoseStack stack, MultiBufferSource bufferSource, int light)
	{
		// Timestamps use the world clock, the same one the pruning below compares against, not the
		// entity's own counter.
		float ageInTicks = entity.m_9236_().m_46467_() + partialTicks;
		// Clones record every half tick, other entities every 2 ticks.
		float interval = entity.isShadowClone() ? 0.5F : 2.0F;
		// A new afterimage is added when the entity qualifies and either it has no list yet or the
		// interval has passed since the last one.
		if (this.shouldRenderShadow(entity) && (this.shadows.get(entity.m_19879_()) == null || ageInTicks - this.lastShadowTick.get(entity.m_19879_()) >= interval))
		{
			// The snapshot stores the interpolated position, rotations, animation progress and
			// limb values, so it can be replayed later apart from the entity's live pose.
			this.shadows.computeIfAbsent(entity.m_19879_(), id -> new ArrayList<>()).add(new AdherentHighPriestRenderer.Shadow(entity.m_20318_(partialTicks), entity.f_20883_, entity.f_20885_, entity.m_146909_(), ageInTicks, this.m_6930_(entity, partialTicks), entity.f_267362_.m_267590_(partialTicks), entity.f_267362_.m_267711_(partialTicks)));
			this.lastShadowTick.put(entity.m_19879_(), ageInTicks);
		}

		if (this.shadows.get(entity.m_19879_()) != null && !this.shadows.get(entity.m_19879_()).isEmpty())
		{
			for (AdherentHighPriestRenderer.Shadow shadow : this.shadows.get(entity.m_19879_()))
			{
				stack.m_85836_();
				Vec3 position = entity.m_20318_(partialTicks);

				// The stack starts at the entity's current interpolated position, so the stored
				// position is applied as an offset from it.
				stack.m_85837_(shadow.position.m_7096_() - position.m_7096_(), shadow.position.m_7098_() - position.m_7098_(), shadow.position.m_7094_() - position.m_7094_());

				stack.m_252781_(Axis.f_252436_.m_252977_(180.0F - shadow.yBodyRot));
				float shadowAge = ageInTicks - shadow.age;
				// Shrinks by 0.2 per 10 ticks of age: 0.9 at age 5, and 0.7 at age 15, when
				// pruning drops it.
				float scale = 1.0F - 0.2F * (shadowAge / 10);

				stack.m_85841_(scale, scale, scale);
				stack.m_85841_(-1.0F, -1.0F, 1.0F);

				// The scaling comes from the live entity, not from the snapshot.
				this.m_7546_(entity, stack, partialTicks);

				stack.m_252880_(0.0F, -1.501F, 0.0F);

				VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(this.m_5478_(entity)));
				// Posed from the stored limb and head values; only partialTicks comes from the
				// current frame.
				this.f_115290_.m_6839_(entity, shadow.limbSwing, shadow.limbSwingAmount, partialTicks);
				this.f_115290_.m_6973_(entity, shadow.limbSwing, shadow.limbSwingAmount, shadow.animationProgress, shadow.yHeadRot - shadow.yBodyRot, shadow.xRot);
				// Alpha is 1 at age 0 and 0.5 at age 5, clamped to 0 from age 10, even though
				// entries are kept until 15.
				float alpha = Math.max(0, 1f - (shadowAge / 10f));
				// Tint darkens to 0.5 at age 10 and 0.25 at age 15.
				float color = 1f - (0.5f * (shadowAge / 10f));

				this.m_7200_().m_7695_(stack, consumer, light, OverlayTexture.f_118083_, color, color, color, alpha);

				stack.m_85849_();
			}
		}

		if (this.shadows.containsKey(entity.m_19879_()))
		{
			// Drop entries older than 15 ticks so the list cannot grow while the entity keeps
			// moving, and entries from a later world time, such as another world's.
			this.shadows.get(entity.m_19879_()).removeIf(entry -> ageInTicks - entry.age >= 15.0F || ageInTicks < entry.age);
			// An emptied id is forgotten, so ids of entities gone for good do not pile up.
			if (this.shadows.get(entity.m_19879_()).isEmpty())
			{
				this.shadows.remove(entity.m_19879_());
				this.lastShadowTick.remove(entity.m_19879_());
			}
		}
	}

	private boolean shouldRenderShadow(AdherentHighPriestEntity entity)
	{
		if (entity.isShadowClone())
		{
			// Clones qualify only on ticks 4 and 5; with the half-tick interval that gives a short
			// burst of about four afterimages, depending on frame timing.
			return entity.f_19797_ > 3 && entity.f_19797_ <= 5;
		}
		// Other entities leave afterimages only while moving: limb swing or squared speed of at
		// least 0.015.
		return entity.f_267362_.m_267731_() != 0f || entity.m_20184_().m_82556_() >= 0.015d;
	}

	@Override
	protected @Nullable RenderType m_7225_(@NotNull AdherentHighPriestEntity entity, boolean bodyVisible, boolean translucent, boolean glowing)
	{
		// Clones and dying entities use a render type built from the entity texture with
		// RenderType.m_110473_, the same one the afterimages use; all others keep the parent's
		// choice.
		return entity.isShadowClone() || entity.f_20919_ > 0 ? RenderType.m_110473_(this.m_5478_(entity)) : super.m_7225_(entity, bodyVisible, translucent, glowing);
	}

	@Override
	public boolean m_5523_(@NotNull AdherentHighPriestEntity entity, @NotNull Frustum frustum, double x, double y, double z)
	{
		// Forces rendering while the entity qualifies or still has afterimages, so afterimages at
		// old positions keep drawing when the entity itself is out of view.
		if (this.shouldRenderShadow(entity) || !this.shadows.isEmpty() && this.shadows.get(entity.m_19879_()) != null && !this.shadows.get(entity.m_19879_()).isEmpty())
		{
			return true;
		}

		return super.m_5523_(entity, frustum, x, y, z);
	}

	/**
	 * age holds the world time at capture, not a duration; ages are derived by subtracting it from
	 * the current time.
	 */
	private record Shadow(Vec3 position, float yBodyRot, float yHeadRot, float xRot, float age, float animationProgress, float limbSwing, float limbSwingAmount) {}
	
	@Override
	public ResourceLocation m_5478_(AdherentHighPriestEntity entity)
	{
		return ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/adherent_high_priest.png");
	}
}
