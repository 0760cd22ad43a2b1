/*
 * Checks force fields kept through the capability. Each blocked hit on a player takes one field
 * and does no damage, while one damage type gets through untouched. Ordinary player hits on the
 * priest don't break its fields; only damage from a Proverbs Bolt does. Temporary fields end after
 * 240 ticks, and the maximum and permanent counts carry over when a player respawns.
 */
package show.twilight.finale.event;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.capabilities.shield.IForceFieldCapability;
import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.projectile.ProverbsBolt;
import show.twilight.finale.init.ModEntity;

/** Force fields stop hits and temporary ones run out. */
public class ForceFieldEventsTest {
	/**
	 * A one-slot array lets the lambda pass the capability out; the result is null when the entity
	 * has none.
	 */
	public static IForceFieldCapability cap(Entity e) {
		IForceFieldCapability[] c = new IForceFieldCapability[1];
		e.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(x -> c[0] = x);
		return c[0];
	}

	@Test
	void fieldsStopHitsAndPriestOnlyBreaksToProverbs() {
		ServerLevel lv = Host.overworld();
		ServerPlayer p = Host.player(lv, 0, 64, 0);
		DamageSources ds = lv.m_269111_();
		IForceFieldCapability c = cap(p);
		c.setFields(2, false);
		// A blocked hit returns false, leaves health at 20 and uses up one of the two fields.
		assertFalse(p.m_6469_(ds.source(DamageTypes.GENERIC), 5));
		assertEquals(20, p.m_21223_());
		assertEquals(1, c.getFieldsLeft());
		// This damage type ignores the fields: 5 health is lost and the field count stays at 1.
		assertTrue(p.m_6469_(ds.source(DamageTypes.f_268724_), 5));
		assertEquals(15, p.m_21223_());
		assertEquals(1, c.getFieldsLeft());

		AdherentHighPriestEntity pr = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv);
		pr.m_20242_(true);
		lv.m_7967_(pr);
		IForceFieldCapability pc = cap(pr);
		pc.setFields(2, false);
		float h = pr.m_21223_();
		// A plain player attack on the priest breaks no field; it records a shake tick and sends
		// the player an action-bar message.
		assertFalse(pr.m_6469_(ds.source(DamageTypes.PLAYER_ATTACK, p), 5));
		assertEquals(2, pc.getFieldsLeft());
		assertEquals(pr.f_19797_, pc.getLastShakeTick());
		assertEquals("message.twilight_finale.shield_no_break", p.messages.get(0).getString());
		assertTrue(p.actionBarFlags.get(0));
		// Damage whose direct source is a Proverbs Bolt breaks a priest field (2 to 1), still
		// without costing health.
		assertFalse(pr.m_6469_(ds.source(DamageTypes.ARROW, new ProverbsBolt(lv, p), p), 5));
		assertEquals(1, pc.getFieldsLeft());
		assertEquals(h, pr.m_21223_());
	}

	@Test
	void temporaryFieldsRunOut() {
		ServerLevel lv = Host.overworld();
		IForceFieldCapability c = cap(Host.player(lv, 0, 64, 0));
		c.setFields(3, true);
		// After 239 ticks all three temporary fields are still up; the 240th tick removes them,
		// and with no permanent fields none are left.
		Host.tick(lv, 239);
		assertEquals(3, c.getTemporaryFields());
		Host.tick(lv, 1);
		assertEquals(0, c.getFieldsLeft());
	}

	@Test
	void fieldsSurviveRespawn() {
		ServerPlayer p = Host.player(Host.overworld(), 0, 64, 0);
		cap(p).setMaxFields(7);
		cap(p).setFields(4, false);
		// The player returned by the player-list call is a new object, so the counts must come
		// through the respawn copy.
		ServerPlayer n = p.m_20194_().m_6846_().m_11236_(p, false);
		assertEquals(7, cap(n).getMaxFields());
		assertEquals(4, cap(n).getPermanentFields());
	}
}
