/*
 * Drives the High Priest boss through a shielded fight, a phase change, its death and a
 * peaceful-difficulty reset, all in one shared overworld. Bosses spawn at x = 0, 1000 and 2000 so
 * the tests stay apart, and the after-each hook removes every entity and ticks once so nothing
 * carries into the next test. The fight helper ticks the level and records which skills,
 * projectile classes, clones and wraiths show up. The assertions read force-field counts through
 * the capability and compare them with the player's boss bar.
 */
package show.twilight.finale.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.init.ModBlocks;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;
import twilightforest.advancements.HurtBossTrigger.Triggered;
import twilightforest.advancements.TFAdvancements;
import twilightforest.block.entity.TFChestBlockEntity;

/** The High Priest's fight, death and peaceful reset. */
class AdherentHighPriestEntityTest {
	/**
	 * Static so every test and helper works on the same level the after-each hook clears.
	 */
	static final ServerLevel lv = Host.overworld();

	/**
	 * Returns the boss's fields left, or -1 when the entity has no force-field capability.
	 */
	static int fields(Entity e) {
		int[] n = {-1};
		e.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(c -> n[0] = c.getFieldsLeft());
		return n[0];
	}

	/**
	 * Spawns at (x, 64, 0), so each test can pick an x away from the others.
	 */
	static AdherentHighPriestEntity boss(int x) {
		AdherentHighPriestEntity b = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv);
		b.m_20242_(true);
		b.m_6034_(x, 64, 0);
		lv.m_7967_(b);
		return b;
	}

	static void noFields(Entity e) {
		e.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(c -> c.setFields(0, false));
	}

	@AfterEach
	void clear() {
		// Marks every entity removed, then ticks once so the removals take effect before the next
		// test spawns anything.
		lv.entities.forEach(Entity::m_146870_);
		Host.tick(lv, 1);
	}

	// seen: skill ids cast, projectile classes, and clones/wraiths that took the boss's target
	static Set<Object> fight(AdherentHighPriestEntity b, ServerPlayer p, int ticks) {
		Set<Object> seen = new HashSet<>();
		for (int i = 0; i < ticks; i++) {
			Host.tick(lv, 1);
			// Resets the player's health each tick so the boss's attacks never end the run early.
			p.m_21153_(500);
			if (b.isUsingSkill()) seen.add(b.getSkillType());
			for (Entity e : lv.entities) {
				if (e instanceof Projectile) seen.add(e.getClass().getSimpleName());
				// Only shadow clones aimed at this player count, not the boss itself.
				if (e instanceof AdherentHighPriestEntity c && c.isShadowClone() && c.m_5448_() == p) seen.add("clone");
				if (e instanceof LoyalWraithEntity w && w.master == b && w.m_5448_() == p) seen.add("wraith");
			}
		}
		return seen;
	}

	@Test
	void fightCastsByPhaseAndShields() {
		ServerPlayer p = Host.player(lv, 10, 64, 0);
		p.m_21204_().m_22146_(Attributes.f_22276_).m_22100_(500);
		AdherentHighPriestEntity b = boss(0);
		b.m_6710_(p);
		Host.tick(lv, 1);
		// One tick after spawning the boss has its full six fields.
		assertEquals(6, fields(b));
		b.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(c -> c.breakField());
		Host.tick(lv, 1);
		// While shielded, the boss bar shows fields left out of six: one broken leaves 5/6.
		assertEquals(5 / 6f, p.bossBars.get(0).m_142717_(), 1e-6);
		// With fields up, 300 ticks give exactly skills 0 to 3, these three projectile classes and
		// a clone, and nothing else.
		assertEquals(Set.of(0, 1, 2, 3, "ProverbsBolt", "AnnihilationBolt", "LichBomb", "clone"), fight(b, p, 300));
		noFields(b);
		Set<Object> s = fight(b, p, 250);
		// Once the fields are gone, skill 4 and a wraith appear, but neither phase-two skill 6 nor
		// 7.
		assertTrue(s.containsAll(Set.of(4, "wraith")) && !s.contains(6) && !s.contains(7), s::toString);
		// Dropping health to 100 moves the boss to phase 2, where skill 6 or 7 shows up.
		b.m_21153_(100);
		s = fight(b, p, 250);
		assertEquals(2, b.getPhase());
		assertTrue(s.contains(6) || s.contains(7), s::toString);
		assertEquals(1, p.bossBars.size());
		// With the fields gone, the single boss bar follows health divided by max health.
		assertEquals(b.m_21223_() / b.m_21233_(), p.bossBars.get(0).m_142717_(), 1e-6);
	}

	@Test
	void deathLeavesChestWithLoot() {
		ServerPlayer p = Host.player(lv, 1010, 64, 0);
		AdherentHighPriestEntity b = boss(1000);
		Host.tick(lv, 2);
		// The clone and wraith are bound to b so that its death can be seen to remove them.
		AdherentHighPriestEntity clone = new AdherentHighPriestEntity(ModEntity.ADHERENT_HIGH_PRIEST.get(), lv, b);
		LoyalWraithEntity w = new LoyalWraithEntity(lv, b);
		lv.m_7967_(clone);
		lv.m_7967_(w);
		noFields(b);
		// A player hit while the fields are down registers the player for the hurt-boss trigger
		// checked at the end.
		assertTrue(b.m_6469_(lv.m_269111_().source(DamageTypes.PLAYER_ATTACK, p), 10));
		b.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(c -> c.replenishFields());
		// This damage type kills the boss even right after its fields were refilled.
		assertTrue(b.m_6469_(lv.m_269111_().source(DamageTypes.f_268724_), 1000));
		Host.tick(lv, 1);
		// One tick after death the fields are cleared and the bound clone and wraith are removed.
		assertTrue(fields(b) == 0 && clone.m_213877_() && w.m_213877_());
		// The body stays for 155 ticks in all after death (1 + 153 + 1) and is removed only on the
		// last of them.
		Host.tick(lv, 153);
		assertFalse(b.m_213877_());
		Host.tick(lv, 1);
		assertTrue(b.m_213877_());
		// The loot chest appears at the boss's own spawn position, (1000, 64, 0), with the trophy
		// in slot 0.
		TFChestBlockEntity chest = (TFChestBlockEntity) lv.m_7702_(new BlockPos(1000, 64, 0));
		assertEquals(ModItem.ADHERENT_TROPHY.get(), chest.getItem(0).m_41720_());
		assertTrue(TFAdvancements.HURT_BOSS.triggered.contains(new Triggered(p, b)));
	}

	@Test
	void peacefulPutsSpawnerBack() {
		// The home point comes back from the saved tag, as after a world reload.
		AdherentHighPriestEntity saved = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv);
		saved.m_20242_(true);
		saved.m_6034_(2000, 64, 0);
		BlockPos home = new BlockPos(2005, 64, 5);
		saved.setRestrictionPoint(GlobalPos.m_122643_(lv.m_46472_(), home));
		AdherentHighPriestEntity b = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv);
		// The fresh entity gets its state only from the saved tag, so the home point at (2005, 64,
		// 5) must survive saving and loading.
		b.m_20258_(saved.m_20240_(new CompoundTag()));
		lv.m_7967_(b);
		Host.tick(lv, 1);
		lv.difficulty = Difficulty.PEACEFUL;
		Host.tick(lv, 1);
		// Normal difficulty is restored at once because the level is shared with the other tests.
		lv.difficulty = Difficulty.NORMAL;
		assertTrue(b.m_213877_());
		// The spawner block goes back at the home point, not where the boss stood.
		assertEquals(ModBlocks.ADHERENT_BOSS_SPAWNER.get(), lv.m_8055_(home).m_60734_());
	}
}
