/*
 * Fires the priest's bolts along +z in one shared overworld. An Annihilation Bolt hurts the player
 * and applies an effect. A Proverbs Bolt hit back by the player breaks one of the boss's force
 * fields and is gone afterwards. A player-owned Proverbs Bolt clears a violet force-field block in
 * its path.
 */
package show.twilight.finale.entity.projectile;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.Projectile;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.init.ModEntity;
import twilightforest.init.TFBlocks;

/** The priest's bolts. */
class ProverbsBoltTest {
	static final ServerLevel lv = Host.overworld();

	/**
	 * Places the bolt at (0, 65.5, z) and shoots it along z at speed dz with no spread, so where
	 * it lands depends only on z.
	 */
	static Projectile fly(Projectile b, double z, double dz) {
		b.m_6034_(0, 65.5, z);
		b.m_6686_(0, 0, dz, 1, 0);
		lv.m_7967_(b);
		return b;
	}

	@Test
	void boltsHurtReflectAndClearFields() {
		ServerPlayer p = Host.player(lv, 0, 64, 10);
		AdherentHighPriestEntity b = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv);
		b.m_20242_(true);
		b.m_6034_(0, 64, 0);
		lv.m_7967_(b);
		Host.tick(lv, 1);
		// Starting at z = 8, two blocks short of the player at z = 10, the bolt hits within three
		// ticks.
		fly(new AnnihilationBolt(lv, b), 8, 1);
		Host.tick(lv, 3);
		assertEquals(19, p.m_21223_());
		assertTrue(p.m_21023_(MobEffects.f_19614_));

		Projectile pb = fly(new ProverbsBolt(lv, b), 7, 1);
		// The player turns to yaw 180 before hitting the bolt; the bolt then flies back to the
		// boss and takes it from six fields to five.
		p.m_146922_(180);
		assertTrue(pb.m_6469_(lv.m_269111_().source(DamageTypes.PLAYER_ATTACK, p), 1));
		Host.tick(lv, 10);
		int[] n = {0};
		b.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(c -> n[0] = c.getFieldsLeft());
		assertEquals(5, n[0]);
		assertTrue(pb.m_213877_());

		BlockPos wall = new BlockPos(0, 65, 14);
		// The wall sits two blocks past the bolt's start at z = 12, so three ticks are enough for
		// the bolt to reach it and turn it to air.
		lv.m_46597_(wall, TFBlocks.VIOLET_FORCE_FIELD.get().m_49966_());
		fly(new ProverbsBolt(lv, p), 12, 1);
		Host.tick(lv, 3);
		assertTrue(lv.m_8055_(wall).m_60795_());
	}
}
