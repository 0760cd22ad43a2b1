/*
 * Loads the ender crossbow from two items of ammo through the Shots helpers. It checks that one
 * item is used, one Arrow flies at about 3.15 blocks per tick, the crossbow takes 1 damage and it
 * ends uncharged.
 */
package show.twilight.finale.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import show.twilight.finale.init.ModItem;

/** The ender crossbow charges one arrow and fires it as a crossbow does. */
class EnderCrossbowItemTest {
	@Test
	void chargesAndFiresAsACrossbow() {
		ItemStack ammo = new ItemStack(Items.f_42412_, 2);
		ServerPlayer p = Shots.shooter(0, ModItem.ENDER_CROSSBOW, ammo);
		ItemStack cb = p.m_21205_();
		Shots.charge(p);
		assertTrue(CrossbowItem.m_40932_(cb));
		assertEquals(1, ammo.m_41613_());
		List<Entity> shot = Shots.fire(p);
		assertEquals(1, shot.size());
		assertInstanceOf(Arrow.class, shot.get(0));
		// 3.15 is the speed vanilla crossbows give arrows; the check allows 0.2 either way.
		assertEquals(3.15, shot.get(0).m_20184_().m_82553_(), 0.2);
		assertEquals(1, cb.m_41773_());
		assertFalse(CrossbowItem.m_40932_(cb));
	}
}
