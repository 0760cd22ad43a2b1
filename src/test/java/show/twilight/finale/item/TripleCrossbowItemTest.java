/*
 * Charges the triple crossbow from one arrow item and expects 3 loaded projectiles, or 9 when
 * enchanted with f_44959_, then fires them and checks their spread. A last run with firework ammo
 * expects three rockets. The Shots helpers do the charging and collect the newly spawned entities.
 */
package show.twilight.finale.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

import show.twilight.finale.init.ModItem;

/** One ammo loads 3 (9 with multishot), fired in a 3x3 spread 10 degrees apart. */
class TripleCrossbowItemTest {
	@Test
	void loadsFromOneAmmoAndFiresTheSpread() {
		// Each pass has its own shooter, at x 30 or 90, and a fresh stack of 5, so 4 left after
		// charging shows that one item fed all n projectiles.
		for (int n : new int[] {3, 9}) {
			ItemStack ammo = new ItemStack(Items.f_42412_, 5);
			ServerPlayer p = Shots.shooter(n * 10, ModItem.TRIPLE_CROSSBOW, ammo);
			ItemStack cb = p.m_21205_();
			if (n == 9) cb.m_41663_(Enchantments.f_44959_, 1);
			Shots.charge(p);
			assertTrue(CrossbowItem.m_40932_(cb));
			assertEquals(n, CrossbowItem.m_40941_(cb).size());
			assertEquals(4, ammo.m_41613_());
			List<Entity> shot = Shots.fire(p);
			assertEquals(n, shot.size());
			assertFalse(CrossbowItem.m_40932_(cb));
			// The damage equals n, the number of shots fired.
			assertEquals(n, cb.m_41773_());
			for (int i = 0; i < n; i++) {
				assertInstanceOf(AbstractArrow.class, shot.get(i));
				// The bounds are loose: each shot stays within 20 degrees of the first and differs
				// from every earlier shot by more than 4 degrees, so no two directions may
				// coincide.
				if (i > 0) assertTrue(Shots.deg(shot.get(0).m_20184_(), shot.get(i).m_20184_()) < 20);
				for (int j = 0; j < i; j++) assertTrue(Shots.deg(shot.get(i).m_20184_(), shot.get(j).m_20184_()) > 4);
			}
		}
		ServerPlayer p = Shots.shooter(0, ModItem.TRIPLE_CROSSBOW, new ItemStack(Items.f_42688_, 2));
		Shots.charge(p);
		List<Entity> shot = Shots.fire(p);
		assertEquals(3, shot.size());
		shot.forEach(e -> assertInstanceOf(FireworkRocketEntity.class, e));
		// Three rockets cost 9 damage, against n for n arrows, and only one of the two fireworks
		// is used.
		assertEquals(9, p.m_21205_().m_41773_());
		assertEquals(1, p.m_21206_().m_41613_());
	}
}
