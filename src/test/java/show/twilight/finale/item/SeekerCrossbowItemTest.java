/*
 * Checks the seeker crossbow twice. Enchanted with f_44959_ it fires three SeekerArrows from one
 * charge, and with firework ammo it fires a SeekerFireworkRocketEntity whose heading must turn
 * toward a nearby Hierophant within one tick.
 */
package show.twilight.finale.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.entity.SeekerFireworkRocketEntity;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;

import twilightforest.entity.projectile.SeekerArrow;

/** Up to 3 SeekerArrows; firework ammo gives a seeker rocket that turns toward a monster. */
class SeekerCrossbowItemTest {
	@Test
	void firesSeekerArrowsAndASteeringRocket() {
		ServerPlayer p = Shots.shooter(0, ModItem.SEEKER_CROSSBOW, new ItemStack(Items.f_42412_, 5));
		p.m_21205_().m_41663_(Enchantments.f_44959_, 1);
		Shots.charge(p);
		List<Entity> shot = Shots.fire(p);
		assertEquals(3, shot.size());
		shot.forEach(e -> assertInstanceOf(SeekerArrow.class, e));

		p = Shots.shooter(20, ModItem.SEEKER_CROSSBOW, new ItemStack(Items.f_42688_));
		Shots.charge(p);
		Level lv = p.m_9236_();
		Mob m = ModEntity.THE_TWILIGHT_HIEROPHANT.get().m_20615_(lv);
		m.m_20242_(true);
		// The Hierophant sits 2 blocks along x and 5 along z from the shooter at (20, 100, 0), at
		// the same height, with m_20242_ set true before it is added.
		m.m_6034_(22, 100, 5);
		lv.m_7967_(m);
		Entity r = Shots.fire(p).get(0);
		assertInstanceOf(SeekerFireworkRocketEntity.class, r);
		// to is taken once, before the tick, from the rocket's start to the mob, and v is the
		// launch velocity. After one tick, the angle between the new velocity and to must be more
		// than 5 degrees smaller than at launch.
		Vec3 to = m.m_20182_().m_82546_(r.m_20182_()), v = r.m_20184_();
		Host.tick(lv, 1);
		assertTrue(Shots.deg(r.m_20184_(), to) < Shots.deg(v, to) - 5);
	}
}
