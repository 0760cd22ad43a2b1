/*
 * Renders the Adherent trophy as a floor and a wall block, as a GUI item, and worn on the head by
 * a player and a wraith, counting vertices over all buffers. The worn checks work by difference,
 * comparing an entity's total with the trophy on against its total without it.
 */
package show.twilight.finale.client.renderer;

import static org.junit.jupiter.api.Assertions.*;
import static show.twilight.finale.init.ModBlocks.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.block.*;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;

/** Trophy renderers draw the head model; a worn trophy hides the head. */
class AdherentTrophyRendererTest {
	/**
	 * Sums vertex counts over every buffer the source holds.
	 */
	static int n(BufferSource s) {
		return s.buffers.values().stream().mapToInt(b -> b.vertices.size()).sum();
	}

	static int body(Entity p) {
		var s = new BufferSource();
		// Light 0 and a fresh source on each call, so counts from separate renders never mix.
		Minecraft.m_91087_().getEntityRenderDispatcher().render(p, 0, 0, 0, 0, 0, new PoseStack(), s, 0);
		return n(s);
	}

	@Test
	void rendersHead() {
		Host.server();
		var mc = Minecraft.m_91087_();
		var lv = mc.f_91073_;
		var o = new BlockPos(0, 64, 0);
		// A floor trophy at o with ROTATION 4 and a wall trophy facing east just above it; each
		// block entity must draw 48 vertices.
		lv.m_46597_(o, ADHERENT_TROPHY_BLOCK.get().m_49966_().m_61124_(FloorFinalTrophyBlock.ROTATION, 4));
		lv.m_46597_(o.m_7494_(), ADHERENT_WALL_TROPHY_BLOCK.get().m_49966_().m_61124_(WallFinalTrophyBlock.FACING, Direction.EAST));
		for (var at : new BlockPos[] {o, o.m_7494_()}) {
			var s = new BufferSource();
			mc.m_167982_().m_112267_(lv.m_7702_(at), 0, new PoseStack(), s);
			assertEquals(48, n(s));
		}
		var st = new ItemStack(ModItem.ADHERENT_TROPHY.get());
		var s = mc.m_91269_().m_110104_();
		// The custom item renderer draws 24 vertices, half the block's 48.
		IClientItemExtensions.of(st).getCustomRenderer().m_108829_(st, ItemDisplayContext.GUI, new PoseStack(), s, 0, 0);
		assertEquals("item_entity_translucent_cull", s.drawn.get(0).type().name());
		assertEquals(24, n(s));
		var p = new LocalPlayer(lv, new GameProfile(null, "p"));
		int bare = body(p);
		p.m_8061_(EquipmentSlot.HEAD, st);
		// Wearing the trophy on the head takes 48 vertices off the player's total.
		assertEquals(bare - 48, body(p));
		// The wraith renderer's model is shared: one wraith wearing a trophy leaves the next one's
		// head drawn.
		var w = ModEntity.LOYAL_WRAITH.get().m_20615_(lv);
		int plain = body(w);
		w.m_8061_(EquipmentSlot.HEAD, st);
		assertTrue(body(w) < plain);
		assertEquals(plain, body(ModEntity.LOYAL_WRAITH.get().m_20615_(lv)));
	}
}
