/*
 * Checks curios behaviour in the host: a charm of life in the head curio slot saves its wearer
 * from 100 damage and is used up, a trophy curio is kept after death, and a client player wearing
 * the trophy as a curio draws it in place of the head.
 */
package show.twilight.finale.compat.curios;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.init.ModItem;
import top.theillusivec4.curios.api.CuriosApi;

/** Curio charm, curios kept on death, curio trophy drawn instead of the head. */
class ModCuriosCompatTest {
	static void wear(LivingEntity e, ItemStack st) {
		// Puts st in slot 0 of the head curio slot, if the entity has a curios inventory.
		CuriosApi.getCuriosInventory(e).ifPresent(h -> h.setEquippedCurio("head", 0, st));
	}

	static int[] draw(LocalPlayer p) {
		var s = new BufferSource();
		Minecraft.m_91087_().getEntityRenderDispatcher().render(p, 0, 0, 0, 0, 0, new PoseStack(), s, 0);
		// One count per buffer, in the source's own order.
		return s.buffers.values().stream().mapToInt(b -> b.vertices.size()).toArray();
	}

	@Test
	void curios() {
		var lv = Host.overworld();
		var p = Host.player(lv, 0, 64, 0);
		var q = Host.player(lv, 0, 64, 0);
		var charm = new ItemStack(ModItem.CHARM_OF_LIFE_3.get());
		var tr = new ItemStack(ModItem.ADHERENT_TROPHY.get());
		wear(p, charm);
		p.m_6469_(lv.m_269111_().source(DamageTypes.GENERIC), 100);
		assertTrue(p.m_6084_() && charm.m_41619_());
		wear(q, tr);
		q.m_6469_(lv.m_269111_().source(DamageTypes.GENERIC), 100);
		assertFalse(q.m_6084_());
		assertTrue(ModCuriosCompat.isTrophyCurioEquipped(q));
		var lp = new LocalPlayer(Minecraft.m_91087_().f_91073_, new GameProfile(null, "c"));
		int bare = draw(lp)[0];
		wear(lp, tr);
		// The first buffer loses 48 vertices and a second buffer appears holding 4.
		assertArrayEquals(new int[] {bare - 48, 4}, draw(lp));
	}
}
