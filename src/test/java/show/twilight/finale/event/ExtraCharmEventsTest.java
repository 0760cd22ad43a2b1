/*
 * Gives a fresh player one charm and deals 100 generic damage, then checks that the player lives,
 * the charm is used up and the life-charm stat reads 1. The glass heart and charm of life III then
 * leave different health, effects and permanent fields.
 */
package show.twilight.finale.event;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.init.ModItem;
import twilightforest.entity.CharmEffect;
import twilightforest.init.TFSounds;
import twilightforest.init.TFStats;

/** A glass heart or charm of life III in the inventory saves a player from a lethal hit. */
class ExtraCharmEventsTest {
	static ServerPlayer hit(ServerLevel lv, Item charm) {
		ServerPlayer p = Host.player(lv, 0, 64, 0);
		// Each call makes a new player, so the charm and the stat start fresh each time.
		p.m_150109_().m_36054_(new ItemStack(charm));
		p.m_6469_(lv.m_269111_().source(DamageTypes.GENERIC), 100);
		assertTrue(p.m_6084_());
		// Counts matching stacks in the main inventory; zero means the charm was used up.
		assertEquals(0, p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(charm)).count());
		assertEquals(1, p.customStats.get(TFStats.LIFE_CHARMS_ACTIVATED.get()));
		return p;
	}

	@Test
	void charmsCancelDeathAndAreUsed() {
		ServerLevel lv = Host.overworld();
		ServerPlayer p = hit(lv, ModItem.GLASS_HEART.get());
		assertEquals(6, p.m_21223_());
		assertTrue(p.m_21023_(MobEffects.f_19591_));
		ServerPlayer q = hit(lv, ModItem.CHARM_OF_LIFE_3.get());
		assertEquals(20, q.m_21223_());
		assertTrue(q.m_21023_(MobEffects.f_19606_));
		assertEquals(5, ForceFieldEventsTest.cap(q).getPermanentFields());
		// Both saves happen in the same level, so four charm-effect entities and two sounds are
		// totals across both hits.
		assertEquals(4, lv.entities.stream().filter(e -> e instanceof CharmEffect).count());
		assertEquals(2, lv.sounds.stream().filter(s -> s.sound() == TFSounds.CHARM_LIFE.get()).count());
	}
}
