// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer (host): picks which first-person hands to draw and draws held items.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ItemInHandRenderer {
	private final ItemRenderer itemRenderer;

	public ItemInHandRenderer(ItemRenderer itemRenderer) {
		this.itemRenderer = itemRenderer;
	}

	public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffers, int light) {
		if (!stack.m_41619_()) {
			this.itemRenderer.renderStatic(entity, stack, context, leftHand, poseStack, buffers, entity.m_9236_(), light, OverlayTexture.f_118083_);
		}
	}

	/**
	 * Items are drawn at the current pose here, with no arm and none of the game's bob, swing or
	 * equip transforms.
	 */
	public void renderHandsWithItems(float partialTicks, PoseStack poseStack, MultiBufferSource.BufferSource buffers, LocalPlayer player, int light) {
		HandRenderSelection selection = evaluateWhichHandsToRender(player);
		if (selection.renderMainHand) {
			this.renderItem(player, player.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, false, poseStack, buffers, light);
		}
		if (selection.renderOffHand) {
			this.renderItem(player, player.m_21206_(), ItemDisplayContext.FIRST_PERSON_LEFT_HAND, true, poseStack, buffers, light);
		}
		buffers.m_109911_();
	}

	public static HandRenderSelection evaluateWhichHandsToRender(LocalPlayer player) {
		ItemStack mainHand = player.m_21205_();
		ItemStack offHand = player.m_21206_();
		boolean bow = mainHand.m_150930_(Items.f_42411_) || offHand.m_150930_(Items.f_42411_);
		boolean crossbow = mainHand.m_150930_(Items.f_42717_) || offHand.m_150930_(Items.f_42717_);
		if (!bow && !crossbow) {
			return HandRenderSelection.RENDER_BOTH_HANDS;
		} else if (player.m_6117_()) {
			return selectionUsingItemWhileHoldingBowLike(player);
		} else {
			return isChargedCrossbow(mainHand) ? HandRenderSelection.RENDER_MAIN_HAND_ONLY : HandRenderSelection.RENDER_BOTH_HANDS;
		}
	}

	private static HandRenderSelection selectionUsingItemWhileHoldingBowLike(LocalPlayer player) {
		ItemStack using = player.m_21211_();
		InteractionHand hand = player.m_7655_();
		if (!using.m_150930_(Items.f_42411_) && !using.m_150930_(Items.f_42717_)) {
			// Here a main-hand use with a charged crossbow in the off hand gives off hand only,
			// and any other such use gives main hand only; the game gives main hand only and both
			// hands in those cases.
			return hand == InteractionHand.MAIN_HAND && isChargedCrossbow(player.m_21206_()) ? HandRenderSelection.RENDER_OFF_HAND_ONLY : HandRenderSelection.RENDER_MAIN_HAND_ONLY;
		} else {
			return HandRenderSelection.m_172931_(hand);
		}
	}

	private static boolean isChargedCrossbow(ItemStack stack) {
		return stack.m_150930_(Items.f_42717_) && CrossbowItem.m_40932_(stack);
	}

	public enum HandRenderSelection {
		RENDER_BOTH_HANDS(true, true),
		RENDER_MAIN_HAND_ONLY(true, false),
		RENDER_OFF_HAND_ONLY(false, true);

		public final boolean renderMainHand;
		public final boolean renderOffHand;

		HandRenderSelection(boolean renderMainHand, boolean renderOffHand) {
			this.renderMainHand = renderMainHand;
			this.renderOffHand = renderOffHand;
		}

		public static HandRenderSelection m_172931_(InteractionHand hand) {
			return hand == InteractionHand.MAIN_HAND ? RENDER_MAIN_HAND_ONLY : RENDER_OFF_HAND_ONLY;
		}
	}
}
