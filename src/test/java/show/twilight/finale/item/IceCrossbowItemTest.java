/*
 * Fires the ice crossbow once with arrows and once with firework ammo, checking that each shot is
 * a single IceArrow or IceBomb whose m_19749_ is the shooter.
 */
package show.twilight.finale.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

import show.twilight.finale.init.ModItem;

import twilightforest.entity.projectile.IceArrow;
import twilightforest.entity.projectile.IceBomb;

/** Arrows fly as IceArrows, firework ammo as IceBombs. */
class IceCrossbowItemTest {
	@Test
	void shootsIceArrowsAndIceBombs() {
		ServerPlayer p = Shots.shooter(0, ModItem.ICE_CROSSBOW, new ItemStack(Items.f_42412_, 5));
		Shots.charge(p);
		List<Entity> shot = Shots.fire(p);
		assertEquals(1, shot.size());
		assertSame(p, assertInstanceOf(IceArrow.class, shot.get(0)).m_19749_());
		// The crossbow is empty after the first shot, so swapping the off hand changes the ammo
		// for the next charge.
		p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42688_));
		Shots.charge(p);
		shot = Shots.fire(p);
		assertEquals(1, shot.size());
		assertSame(p, assertInstanceOf(IceBomb.class, shot.get(0)).m_19749_());
		// 4 equals vanilla's 1 damage for an arrow shot plus 3 for a firework shot.
		assertEquals(4, p.m_21205_().m_41773_());
	}
}
