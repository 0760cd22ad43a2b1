package show.twilight.finale.item;

import static net.minecraft.world.InteractionHand.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import show.twilight.finale.Host;

/** A player who holds a crossbow and ammo, charges it past its charge time and fires it. */
final class Shots {
	/**
	 * The crossbow goes in the main hand as a new stack. ammo is put in the off hand itself, so
	 * callers see it shrink.
	 */
	static ServerPlayer shooter(double x, Supplier<Item> crossbow, ItemStack ammo) {
		ServerPlayer p = Host.player(Host.overworld(), x, 100, 0);
		p.m_21008_(MAIN_HAND, new ItemStack(crossbow.get()));
		p.m_21008_(OFF_HAND, ammo);
		return p;
	}

	/**
	 * The first use starts drawing the crossbow. The ticks and release below finish loading it.
	 */
	static void charge(ServerPlayer p) {
		fire(p);
		// held past its charge time, then released, as a player does
		Host.tick(p.m_9236_(), 40);
		p.m_21253_();
	}

	static List<Entity> fire(ServerPlayer p) {
		Level lv = p.m_9236_();
		// Snapshot of the entities before use. Whatever the use adds counts as shot, including any
		// entity spawned by something else.
		List<Entity> old = new ArrayList<>(lv.entities);
		p.m_21205_().m_41720_().m_7203_(lv, p, MAIN_HAND);
		return lv.entities.stream().filter(e -> !old.contains(e)).toList();
	}

	static double deg(Vec3 a, Vec3 b) {
		// Rounding can push the dot product just past 1. acos then gives NaN, and every comparison
		// against it fails.
		return Math.toDegrees(Math.acos(a.m_82541_().m_82526_(b.m_82541_())));
	}
}
