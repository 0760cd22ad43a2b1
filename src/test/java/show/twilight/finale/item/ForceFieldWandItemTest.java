/*
 * Uses the force-field scepter twice on a server player and reads the result through the
 * force-field capability. A fresh scepter returns CONSUME, grants 5 temporary fields and leaves 8
 * uses, while one set to damage 9 with the fields cleared returns FAIL and changes neither.
 */
package show.twilight.finale.item;

import static org.junit.jupiter.api.Assertions.*;
import static show.twilight.finale.event.ForceFieldEventsTest.cap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.capabilities.shield.IForceFieldCapability;
import show.twilight.finale.init.ModItem;

/** The force-field scepter gives its user fields for a charge; an empty one fails. */
class ForceFieldWandItemTest {
	@Test
	void givesFieldsForACharge() {
		ServerLevel lv = Host.overworld();
		ServerPlayer p = Host.player(lv, 0, 64, 0);
		ItemStack st = new ItemStack(ModItem.FORCE_FIELD_SCEPTER.get());
		p.m_21008_(InteractionHand.MAIN_HAND, st);
		IForceFieldCapability c = cap(p);
		assertEquals(InteractionResult.CONSUME, st.m_41720_().m_7203_(lv, p, InteractionHand.MAIN_HAND).m_19089_());
		assertEquals(5, c.getTemporaryFields());
		// m_41776_ minus m_41773_ is the remaining durability, 8 after one use.
		assertEquals(8, st.m_41776_() - st.m_41773_());
		// Clearing the fields first means the later zero check shows the failed use granted none,
		// not fields left over from the first use.
		c.setFields(0, true);
		st.m_41721_(9);
		assertEquals(InteractionResult.FAIL, st.m_41720_().m_7203_(lv, p, InteractionHand.MAIN_HAND).m_19089_());
		assertEquals(0, c.getFieldsLeft());
		assertEquals(9, st.m_41773_());
	}
}
