/*
 * Places the Adherent boss spawner in the overworld and checks that it spawns exactly one High
 * Priest, centred on the block, only once a player comes within range.
 */
package show.twilight.finale.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.init.ModBlocks;

/** The spawner spawns the High Priest once a player is near. */
class FinaleBossSpawnerBlockTest {
	static List<Entity> priests(ServerLevel lv) {
		return lv.entities.stream().filter(AdherentHighPriestEntity.class::isInstance).toList();
	}

	@Test
	void spawns() {
		var lv = Host.overworld();
		var at = new BlockPos(100, 64, 100);
		lv.m_46597_(at, ModBlocks.ADHERENT_BOSS_SPAWNER.get().m_49966_());
		Host.tick(lv, 2);
		var p = Host.player(lv, 110, 59, 100);
		Host.tick(lv, 2);
		assertTrue(priests(lv).isEmpty());
		// Moving up from y 59 to 61 is enough; one tick later the priest stands at x and z 100.5,
		// y 64.
		p.m_6034_(110, 61, 100);
		Host.tick(lv, 1);
		assertEquals(1, priests(lv).size());
		assertEquals(new Vec3(100.5, 64, 100.5), priests(lv).get(0).m_20182_());
	}
}
