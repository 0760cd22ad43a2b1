/*
 * Checks items from the item registry, one test per group. Tools must have their tier's
 * durability, attack bonus and speed, and only knightmetal tools get the description tooltip. The
 * mace hits harder after a fall and bounces, the armour goes to the right slots, the chestplate
 * summons one cube at a time, scepters spend charges, and the skylight scepter moves the player
 * between dimensions. On the client side the transformation items are tested against the
 * crosshair, and the smithing template's text and the spawn egg are covered last. Many rows hold
 * registry suppliers as Object, so the hold helper and the casts turn them back into items.
 */
package show.twilight.finale.init;

import static org.junit.jupiter.api.Assertions.*;
import static show.twilight.finale.Host.*;
import static show.twilight.finale.init.ModItem.*;

import java.util.*;
import java.util.function.Supplier;
import com.mojang.authlib.GameProfile;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
import show.twilight.finale.entity.CastleGuardianEntity;
import show.twilight.finale.entity.projectile.*;
import twilightforest.entity.CubeOfAnnihilation;
import twilightforest.enums.TwilightArmorMaterial;
import twilightforest.init.TFBlocks;
import twilightforest.util.TwilightItemTier;

/** The tools, mace, armour, annihilation cube, scepters, transformation items, smithing template and spawn egg. */
@SuppressWarnings("unchecked")
class ModItemTest {
	static final InteractionHand H = InteractionHand.MAIN_HAND;

	/**
	 * Casts the registry entry to a supplier, puts a new one-item stack in the main hand and
	 * returns that same stack, so later changes to it show in the hand.
	 */
	static ItemStack hold(LivingEntity p, Object it) {
		ItemStack s = new ItemStack(((Supplier<Item>) it).get());
		p.m_21008_(H, s);
		return s;
	}

	@Test
	void toolsHaveTierStatsAndTooltipsAndShovelDigs() {
		server();
		var f = TwilightItemTier.FIERY;
		var k = TwilightItemTier.KNIGHTMETAL;
		// Each row lists item, tier, bonus added to the tier's attack damage, and attack speed;
		// for FIERY_AXE the expected damage modifier is the tier's bonus plus 5.
		Object[][] rows = {{FIERY_AXE, f, 5f, -3f}, {FIERY_HOE, f, -2f, -2.2f}, {FIERY_SHOVEL, f, 1f, -3f},
				{KNIGHTMETAL_HOE, k, -2f, -2.2f}, {KNIGHTMETAL_SHOVEL, k, 1f, -3f}, {FINALSLAYER_SWORD, Tiers.DIAMOND, 3f, -2.4f}};
		for (Object[] r : rows) {
			ItemStack s = new ItemStack(((Supplier<Item>) r[0]).get());
			Tier t = (Tier) r[1];
			assertSame(t, ((TieredItem) s.m_41720_()).m_43314_());
			assertEquals(t.m_6609_(), s.m_41776_());
			var m = s.m_41638_(EquipmentSlot.MAINHAND);
			assertEquals(t.m_6631_() + (float) r[2], m.get(Attributes.f_22281_).iterator().next().m_22218_(), 1e-6);
			assertEquals((float) r[3], m.get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);
			var desc = Component.m_237115_("item.twilightforest.knightmetal_pickaxe.desc").m_130940_(ChatFormatting.GRAY);
			// Only knightmetal-tier items carry the gray description line; the others must have an
			// empty tooltip.
			assertEquals(t == k ? List.of(desc) : List.of(), tip(s));
		}
		// The knightmetal shovel digs this block at the knightmetal tier's speed.
		assertEquals(k.m_6624_(), new ItemStack(KNIGHTMETAL_SHOVEL.get()).m_41691_(Blocks.f_50493_.m_49966_()));
	}

	@Test
	void maceSmashAfterFallHurtsMoreAndBounces() {
		var lv = overworld();
		var p = player(lv, 300, 80, 0);
		var mace = hold(p, MACE);
		mace.m_41663_(Enchantments.f_44961_, 4);
		var t = EntityType.ARMOR_STAND.m_20615_(lv);
		var by = EntityType.ARMOR_STAND.m_20615_(lv);
		t.m_6034_(301, 80, 0);
		by.m_6034_(302, 80, 0);
		lv.m_7967_(t);
		lv.m_7967_(by);
		// The target gets 20 of this attribute and 40 max health, so the hits below have fixed
		// numbers.
		t.m_21204_().m_22146_(Attributes.f_22284_).m_22100_(20);
		t.m_21204_().m_22146_(Attributes.f_22276_).m_22100_(40);
		t.m_21153_(40);
		p.m_5706_(t);
		// A hit with no fall costs 1 health, leaves the player still and wears the mace by 1.
		assertEquals(39, t.m_21223_());
		assertEquals(Vec3.f_82478_, p.m_20184_());
		assertEquals(1, mace.m_41773_());
		p.f_19789_ = 6;
		// Reset before each repeated hit so the target takes the new one.
		t.f_19802_ = 0;
		p.m_5706_(t);
		// After a fall of 6 the expected health is 39 − 1 − 18 − 1.2 = 18.8.
		assertEquals(39 - 1 - 18 - 0.1f * 20 * 0.6f, t.m_21223_(), 1e-5);
		assertEquals(2, mace.m_41773_());
		// A fall-powered hit zeroes the player's fall distance and gives an upward speed of 0.01.
		assertEquals(0, p.f_19789_);
		assertEquals(0.01f, p.m_20184_().f_82480_, 1e-6);
		// The armour stand one block further away is pushed by 3.5 along x and 0.7 upward.
		assertEquals(3.5, by.m_20184_().f_82479_, 1e-6);
		assertEquals(0.7, by.m_20184_().f_82480_, 1e-6);
		assertTrue(p.f_8906_.sent.stream().anyMatch(c -> c instanceof ClientboundSetEntityMotionPacket));
		assertTrue(lv.levelEvents.stream().anyMatch(e -> e.type() == 2004));
		// With this second enchantment at level 3, the same fall hit bounces the player up at 0.8.
		mace.m_41663_(Enchantments.f_44986_, 3);
		p.f_19789_ = 6;
		t.f_19802_ = 0;
		p.m_5706_(t);
		assertEquals(0.8, p.m_20184_().f_82480_, 1e-6);
	}

	@Test
	void armourPiecesGoToTheirSlotsWithTheirMaterials() {
		var lv = overworld();
		var p = player(lv, 0, 80, 40);
		var ph = TwilightArmorMaterial.ARMOR_PHANTOM;
		var na = TwilightArmorMaterial.ARMOR_NAGA;
		Object[][] rows = {{PHANTOM_LEGGINGS, EquipmentSlot.LEGS, ph}, {PHANTOM_BOOTS, EquipmentSlot.FEET, ph},
				{ANNIHILATION_CHESTPLATE, EquipmentSlot.CHEST, ph}, {NAGA_HELMET, EquipmentSlot.HEAD, na}, {NAGA_BOOTS, EquipmentSlot.FEET, na}};
		for (Object[] r : rows) {
			// Using each piece from the hand equips it; the slot is then read to check item and
			// material.
			hold(p, r[0]).m_41682_(lv, p, H);
			ArmorItem a = (ArmorItem) p.m_6844_((EquipmentSlot) r[1]).m_41720_();
			assertSame(((Supplier<?>) r[0]).get(), a);
			assertSame(r[2], a.m_40401_());
		}
	}

	@Test
	void crouchingInChestplateSummonsOneCubeUntilTheEffectEnds() {
		var lv = overworld();
		var p = player(lv, 0, 80, 0);
		Item chest = ANNIHILATION_CHESTPLATE.get();
		p.m_8061_(EquipmentSlot.CHEST, new ItemStack(chest));
		tick(lv, 1);
		// Wearing the chestplate for one tick gives the cube effect.
		assertTrue(p.m_21023_(ModEffect.ANNIHILATION_CUBE.get()));
		p.m_20260_(true);
		tick(lv, 5);
		assertEquals(1, cubes(lv));
		var cube = lv.entities.stream().filter(e -> e instanceof CubeOfAnnihilation).findFirst().get();
		// The player's persistent data keeps the UUID of the one cube, tying it to this player.
		assertEquals(cube.m_20148_(), p.getPersistentData().m_128342_("CubeEntity"));

		p.m_21195_(ModEffect.ANNIHILATION_CUBE.get());
		// Removing the effect removes the cube at once, without waiting for a tick.
		assertTrue(cube.m_213877_());
		tick(lv, 5);
		assertEquals(0, cubes(lv));
		p.m_20260_(false);
		// The chestplate cooldown is still on 203 ticks after the effect is removed and off one
		// tick later; crouching then summons a cube again within one tick.
		tick(lv, 198);
		assertTrue(p.m_36335_().m_41519_(chest));
		tick(lv, 1);
		assertFalse(p.m_36335_().m_41519_(chest));
		p.m_20260_(true);
		tick(lv, 1);
		assertEquals(1, cubes(lv));
	}

	static long cubes(ServerLevel lv) {
		// Counts only cubes not yet removed, since removed ones can stay in the entity list.
		return lv.entities.stream().filter(e -> e instanceof CubeOfAnnihilation && !e.m_213877_()).count();
	}

	@Test
	void scepterBoltsCostACharge() {
		var lv = overworld();
		var p = player(lv, 0, 80, 0);
		// Each row pairs a scepter with the bolt class it fires; both share the level, and each
		// count below filters by its own class.
		Object[][] rows = {{PROVERBS_SCEPTER, ProverbsBolt.class}, {SHADOW_SCEPTER, AnnihilationBolt.class}};
		for (Object[] r : rows) {
			Class<?> c = (Class<?>) r[1];
			var s = hold(p, r[0]);
			assertEquals(InteractionResult.CONSUME, s.m_41682_(lv, p, H).m_19089_());
			Projectile b = (Projectile) lv.entities.stream().filter(c::isInstance).findFirst().get();
			assertSame(p, b.m_19749_());
			// One use spends one charge, leaving 98 between max damage and current damage.
			assertEquals(98, s.m_41776_() - s.m_41773_());
			s.m_41721_(99);
			// At damage 99 the scepter fails and fires nothing, so only the first bolt of this
			// class exists.
			assertEquals(InteractionResult.FAIL, s.m_41682_(lv, p, H).m_19089_());
			assertEquals(1, lv.entities.stream().filter(c::isInstance).count());
		}
	}

	@Test
	void skylightScepterSwapsDimensionsWithCooldown() {
		var ow = overworld();
		var key = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("twilightforest", "skylight_forest"));
		var sky = ow.m_7654_().m_129880_(key);
		var p = player(ow, 0, 80, 0);
		hold(p, SKYLIGHT_SCEPTER).m_41682_(ow, p, H);
		assertSame(sky, p.m_9236_());
		// The cooldown lasts 100 ticks; once it ends, using the scepter in the other dimension
		// brings the player back.
		tick(sky, 99);
		assertTrue(p.m_36335_().m_41519_(SKYLIGHT_SCEPTER.get()));
		tick(sky, 1);
		assertFalse(p.m_36335_().m_41519_(SKYLIGHT_SCEPTER.get()));
		p.m_21120_(H).m_41682_(sky, p, H);
		assertSame(ow, p.m_9236_());
	}

	@Test
	void transformationItemsRaiseLikeShieldsAndToolTypeFollowsCrosshair() {
		var lv = overworld();
		Minecraft mc = Minecraft.m_91087_();
		// Installs a client player so the client tick handler has someone whose held stack it can
		// update.
		mc.f_91074_ = new LocalPlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "me"));
		BlockPos at = new BlockPos(0, 90, 0);
		var hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, at, false);
		for (var it : List.of(TRANSFORMATION_ROOT, TRANSFORMATION_TOOL)) {
			var type = ItemProperties.m_117829_(it.get(), new ResourceLocation("twilightforest_finale", "tool_type"));
			var blocking = ItemProperties.m_117829_(it.get(), new ResourceLocation("blocking"));
			var o = player(lv, 0, 80, 0);
			var os = hold(o, it);
			os.m_41682_(lv, o, H);
			// A server player using the item at once reports the blocking property as 1, and after
			// 5 ticks is really blocking.
			assertEquals(1f, blocking.call(os, null, o, 0));
			tick(lv, 5);
			assertTrue(o.m_21254_());

			var s = hold(mc.f_91074_, it);
			// Aiming at a blocking player gives tool type 3; once that player stops using the item
			// it gives 1.
			assertEquals(3f, aim(mc, s, new EntityHitResult(o)));
			o.m_21253_();
			assertEquals(0f, blocking.call(os, null, o, 0));
			assertEquals(1f, aim(mc, s, new EntityHitResult(o)));
			// The tool_type property reads the same value that aim just stored.
			assertEquals(1f, type.call(s, null, null, 0));
			mc.f_91073_.m_46597_(at, TFBlocks.CASTLE_BRICK.get().m_49966_());
			// Aiming at castle brick gives 2, and at the other block 4, so the value follows the
			// block under the crosshair.
			assertEquals(2f, aim(mc, s, hit));
			mc.f_91073_.m_46597_(at, Blocks.f_50493_.m_49966_());
			assertEquals(4f, aim(mc, s, hit));
		}
	}

	static List<Component> tip(ItemStack s) {
		List<Component> tip = new ArrayList<>();
		// Asks for the tooltip with a null level and null flag, filling a fresh list.
		s.m_41720_().m_7373_(s, null, tip, null);
		return tip;
	}

	/**
	 * Sets the crosshair target, posts both phases of the client tick event so the handler runs,
	 * and returns the float stored under toolType in the stack's tag.
	 */
	static float aim(Minecraft mc, ItemStack s, HitResult hit) {
		mc.f_91077_ = hit;
		for (var ph : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(ph));
		return s.m_41783_().m_128457_("toolType");
	}

	@Test
	void smithingTemplateTextsAndIconsAndSpawnEgg() {
		var lv = overworld();
		var tpl = (net.minecraft.world.item.SmithingTemplateItem) TWILIGHT_RETROFITTING_SMITHING_TEMPLATE.get();
		String k = "item.twilightforest_finale.twilight_retrofitting.";
		var tip = tip(new ItemStack(tpl));
		assertEquals(Component.m_237115_(k + "desc").m_130940_(ChatFormatting.GRAY), tip.get(0));
		// The fourth tooltip line is the applies-to text, indented by one space.
		assertEquals(" " + k + "applies_to.desc", tip.get(3).getString());
		assertEquals(k + "base_slot.desc", tpl.getBaseSlotDescription().getString());
		assertEquals(k + "additions_slot.desc", tpl.getAdditionSlotDescription().getString());
		assertEquals("[minecraft:item/empty_slot_sword, minecraft:item/empty_slot_pickaxe, twilightforest_finale:item/empty_slot_bow]",
				tpl.getBaseSlotEmptyIcons().toString());
		assertEquals("[minecraft:item/empty_slot_ingot, twilightforest_finale:item/empty_slot_root]", tpl.getAdditionalSlotEmptyIcons().toString());

		var p = player(lv, 0, 80, 80);
		var egg = hold(p, CASTLE_GUARDIAN_SPAWN_EGG);
		BlockPos pos = new BlockPos(0, 70, 80);
		egg.m_41661_(new UseOnContext(p, H, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false)));
		// The egg spawns the guardian in the clicked block position itself and uses up the
		// one-item stack.
		assertTrue(lv.entities.stream().anyMatch(e -> e instanceof CastleGuardianEntity && e.m_20183_().equals(pos)));
		assertTrue(egg.m_41619_());
	}
}
