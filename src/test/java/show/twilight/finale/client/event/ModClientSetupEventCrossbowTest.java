/*
 * Uses each of the four mod crossbows on a client player, reads the item properties its model
 * uses, and checks which hands the renderer draws. The off hand holds another item throughout, and
 * the last part moves a crossbow into the off hand.
 */
package show.twilight.finale.client.event;

import static net.minecraft.client.renderer.ItemInHandRenderer.HandRenderSelection.*;
import static net.minecraft.client.renderer.ItemInHandRenderer.evaluateWhichHandsToRender;
import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer.HandRenderSelection;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.init.ModItem;

/** The crossbows' pull/pulling/charged/firework properties, and the hands the mixin picks. */
class ModClientSetupEventCrossbowTest {
	/**
	 * Looks the property up under the default namespace and calls it with a null level and seed 0,
	 * so only the stack and e matter.
	 */
	static float prop(ItemStack s, String name, LivingEntity e) {
		return ItemProperties.m_117829_(s.m_41720_(), ResourceLocation.withDefaultNamespace(name)).call(s, null, e, 0);
	}

	/**
	 * v holds the expected pull, pulling, charged and firework values, in that order; the property
	 * name is the failure message.
	 */
	static void expect(LocalPlayer p, HandRenderSelection hands, float... v) {
		ItemStack s = p.m_21205_();
		String[] n = {"pull", "pulling", "charged", "firework"};
		for (int i = 0; i < 4; i++) assertEquals(v[i], prop(s, n[i], p), 1e-6, n[i]);
		assertEquals(hands, evaluateWhichHandsToRender(p));
	}

	@Test
	void propertiesReadStackAndUserAndMixinPicksHands() {
		Host.server();
		ClientLevel lv = Minecraft.m_91087_().f_91073_;
		LocalPlayer p = new LocalPlayer(lv, new GameProfile(UUID.randomUUID(), "c"));
		lv.m_7967_(p);
		for (Item item : new Item[] {ModItem.TRIPLE_CROSSBOW.get(), ModItem.SEEKER_CROSSBOW.get(), ModItem.ICE_CROSSBOW.get(), ModItem.ENDER_CROSSBOW.get()}) {
			ItemStack cb = new ItemStack(item);
			p.m_21008_(MAIN_HAND, cb);
			p.m_21008_(OFF_HAND, new ItemStack(Items.f_42688_));
			item.m_7203_(lv, p, MAIN_HAND);
			Host.tick(lv, 10);
			// A pull of 0.4 matches 10 of the 25 ticks waited before release; with no user, pull
			// reads 0.
			expect(p, RENDER_MAIN_HAND_ONLY, 0.4F, 1, 0, 0);
			assertEquals(0, prop(cb, "pull", null));
			Host.tick(lv, 15);
			// After release the crossbow reads charged and firework, and the off-hand item is
			// still not drawn.
			p.m_21253_();
			expect(p, RENDER_MAIN_HAND_ONLY, 0, 0, 1, 1);
		}
		ItemStack cb = new ItemStack(ModItem.ENDER_CROSSBOW.get());
		p.m_21008_(MAIN_HAND, new ItemStack(Items.f_42412_));
		p.m_21008_(OFF_HAND, cb);
		cb.m_41720_().m_7203_(lv, p, OFF_HAND);
		// Used from the off hand, only the off hand is drawn.
		assertEquals(RENDER_OFF_HAND_ONLY, evaluateWhichHandsToRender(p));
	}
}
