/*
 * Renders trophy items through one memoized instance, built on first use from the client's
 * block-entity dispatcher and entity model set and exposed through ITEM_EXTENSION. The item render
 * entry tests the stack and picks a head renderer and a backplate model. The adherent trophy is
 * always checked, the four other trophies only when the hadean_breathe mod is loaded, and any
 * other stack draws nothing. The shared render method draws the backplate and turns the head only
 * in the GUI, then draws the head and ends the glow batch.
 */
package show.twilight.finale.init;

import com.google.common.base.Suppliers;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.ModList;

import show.twilight.finale.TwilightFinaleMod;
import show.twilight.finale.client.renderer.AdherentTrophyRenderer;
import show.twilight.finale.client.renderer.DuckEnforcerTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanBlasterTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanEnforcerTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanSmasherTrophyRenderer;
import show.twilight.finale.client.renderer.RenderWithoutEntity;
import show.twilight.finale.compat.hadean.HadeanRenderCompat;

import twilightforest.TFConfig;
import twilightforest.client.TFClientEvents;

public class ModWithoutLevelRenderer extends BlockEntityWithoutLevelRenderer {
	private final AdherentTrophyRenderer adherentTrophyRenderer;
	private final HadeanEnforcerTrophyRenderer enforcerTrophyRenderer;
	private final HadeanBlasterTrophyRenderer blasterTrophyRenderer;
	private final HadeanSmasherTrophyRenderer smasherTrophyRenderer;
	private final DuckEnforcerTrophyRenderer duckenforcerTrophyRenderer;
	/**
	 * Backplates are fetched from the model manager by these inventory-variant locations; the
	 * adherent trophy uses the first, and the other four use the second.
	 */
	private final ModelResourceLocation diamondBackplate = new ModelResourceLocation(TwilightFinaleMod.prefix("trophy_final"), "inventory");
	private final ModelResourceLocation platinumBackplate = new ModelResourceLocation(TwilightFinaleMod.prefix("trophy_platinum"), "inventory");

	/**
	 * Memoizing defers construction until the first getCustomRenderer call, when the client and
	 * its model set exist; later calls reuse the same instance.
	 */
	private static final Supplier<ModWithoutLevelRenderer> INSTANCE = Suppliers.memoize(() ->
			new ModWithoutLevelRenderer(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_()));
	/**
	 * Built once from the adherent texture; render ends this batch after drawing any trophy head.
	 */
	private static final RenderType ADHERENT_ITEM_GLOW = RenderType.m_110488_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "textures/entity/adherent_high_priest.png"));

	/**
	 * The extension object is built once when the class loads; its getCustomRenderer only reaches
	 * INSTANCE when called, so the renderer itself is still created lazily.
	 */
	public static final IClientItemExtensions ITEM_EXTENSION = Util.m_137537_(() -> new IClientItemExtensions() {
	@Override
	public BlockEntityWithoutLevelRenderer getCustomRenderer() {
		return INSTANCE.get();
	}});

	/**
	 * Private, so INSTANCE is the only way to get one; every head renderer is built from the same
	 * model set.
	 */
	private ModWithoutLevelRenderer(BlockEntityRenderDispatcher blockEntityRenderDispatcher, EntityModelSet entityModelSet) {
		super(blockEntityRenderDispatcher, entityModelSet);
		this.adherentTrophyRenderer = new AdherentTrophyRenderer(entityModelSet);
		this.enforcerTrophyRenderer = new HadeanEnforcerTrophyRenderer(entityModelSet);
		this.blasterTrophyRenderer = new HadeanBlasterTrophyRenderer(entityModelSet);
		this.smasherTrophyRenderer = new HadeanSmasherTrophyRenderer(entityModelSet);
		this.duckenforcerTrophyRenderer = new DuckEnforcerTrophyRenderer(entityModelSet);
	}

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext ctx, PoseStack ps, MultiBufferSource buffers, int light, int overlay) {
		// The adherent check runs first; the compat checks are only reached when hadean_breathe is
		// loaded, so HadeanRenderCompat is not called without that mod.
		if (stack.m_150930_(ModItem.ADHERENT_TROPHY.get()))
			render(stack, ctx, ps, buffers, light, overlay, adherentTrophyRenderer, diamondBackplate);
			else if(ModList.get().isLoaded("hadean_breathe")){
				// The checks run in order and the first match wins; a stack matching none falls
				// through and draws nothing.
				if(HadeanRenderCompat.isEnforcerTrophy(stack))
					render(stack, ctx, ps, buffers, light, overlay, enforcerTrophyRenderer, platinumBackplate);
				else if(HadeanRenderCompat.isBlasterTrophy(stack))
			render(stack, ctx, ps, buffers, light, overlay, blasterTrophyRenderer, platinumBackplate);
				else if(HadeanRenderCompat.isSmasherTrophy(stack))
			render(stack, ctx, ps, buffers, light, overlay, smasherTrophyRenderer, platinumBackplate);
				else if(HadeanRenderCompat.isDuckEnforcerTrophy(stack))
					render(stack, ctx, ps, buffers, light, overlay, duckenforcerTrophyRenderer, platinumBackplate);
			}
	}

	// Renders a trophy; in the GUI the backplate is drawn first and the head is tilted and rotated
	private static void render(ItemStack stack, ItemDisplayContext ctx, PoseStack ps, MultiBufferSource buffers, int light, int overlay, RenderWithoutEntity trophyRenderer, ModelResourceLocation backplateLocation) {
		// This push pairs with the pop at the end, so the caller's pose comes back unchanged.
		ps.m_85836_();

		// Drawing goes into the client's own buffer source so each batch can be ended right after
		// it is filled.
		MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

		// In the GUI the backplate gets its own pushed pose, moved to the slot centre and 1.5 back
		// on z so it lies behind the head.
		if (ctx == ItemDisplayContext.GUI) {
			ps.m_85836_();
			BakedModel backplateModel = Minecraft.m_91087_().m_91291_().m_115103_().m_109393_().m_119422_(backplateLocation);
			ps.m_252880_(0.5F, 0.5F, -1.5F);
			// The lighting is switched for the flat backplate and switched back only after its
			// batch has been ended, so the head is not drawn with the backplate's lighting.
			Lighting.m_84930_();
			Minecraft.m_91087_().m_91291_().m_115143_(stack, ctx, false, ps, bufferSource, 15728880, OverlayTexture.f_118083_, backplateModel.applyTransform(ctx, ps, false));
			bufferSource.m_109911_();
			Lighting.m_84931_();
			ps.m_85849_();
			// After the backplate pose is popped, the head is centred, tilted 30 degrees, then
			// spun by rotationTicker when rotateTrophyHeadsGui is on, or held at -45 degrees when
			// it is off. The final shift of (-0.5, -0.25, -0.5) moves the model origin from the
			// slot centre back to its corner, lifted 0.25.
			ps.m_252880_(0.5F, 0.5F, 0);
			ps.m_252781_(Axis.f_252529_.m_252977_(30));
			ps.m_252781_(Axis.f_252392_.m_252977_(TFConfig.CLIENT_CONFIG.rotateTrophyHeadsGui.get() ? TFClientEvents.rotationTicker : -45.0F));
			ps.m_252880_(-0.5F, -0.25F, -0.5F);
		}

		// Outside the GUI none of the transforms above apply, and the head is drawn with the
		// caller's light and overlay.
		trophyRenderer.render(ps, bufferSource, light, overlay);
		// Ending this batch flushes whatever the head renderer queued under the glow render type
		// before the pose is popped.
		bufferSource.m_109912_(ADHERENT_ITEM_GLOW);
		ps.m_85849_();
		}
}
