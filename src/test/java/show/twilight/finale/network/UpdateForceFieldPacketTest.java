/*
 * Sets field counts on server entities and checks that each way of sending them copies them onto
 * the client entity registered under the same id. The sends are login, dimension change, respawn,
 * tracking of a newly added mob and a hit that breaks a field. A LocalPlayer and a client priest
 * are given the server entities' ids by hand so the client level can resolve them. lands resets
 * the client max before each send, so a match can only come from that send.
 */
package show.twilight.finale.network;

import static org.junit.jupiter.api.Assertions.*;
import static show.twilight.finale.event.ForceFieldEventsTest.cap;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.capabilities.shield.IForceFieldCapability;
import show.twilight.finale.init.ModEntity;
import twilightforest.world.registration.TFGenerationSettings;

/** Field state reaches the client-level entity with the same id. */
class UpdateForceFieldPacketTest {
	/**
	 * While the server max is nonzero, zeroing the client max first makes the max check fail
	 * unless this send updates it. Temporary and permanent counts are then compared as sent, and
	 * the server entity is returned so callers can keep it.
	 */
	static Entity lands(IForceFieldCapability c, Supplier<Entity> send) {
		c.setMaxFields(0);
		Entity s = send.get();
		IForceFieldCapability sc = cap(s);
		assertEquals(sc.getMaxFields(), c.getMaxFields());
		assertEquals(sc.getTemporaryFields(), c.getTemporaryFields());
		assertEquals(sc.getPermanentFields(), c.getPermanentFields());
		return s;
	}

	/**
	 * Lets an event post serve as a send inside lands by returning the entity that event concerns.
	 */
	static Entity post(PlayerEvent e, Entity s) {
		MinecraftForge.EVENT_BUS.post(e);
		return s;
	}

	@Test
	void sentOnJoinRespawnDimensionTrackingAndBreak() {
		ServerLevel lv = Host.overworld();
		ClientLevel cl = Minecraft.m_91087_().f_91073_;
		ServerPlayer p = Host.player(lv, 0, 64, 0);
		cap(p).setMaxFields(6);
		cap(p).setFields(2, false);
		cap(p).setFields(5, true);
		LocalPlayer lp = new LocalPlayer(cl, p.m_36316_());
		// The client player takes the server player's id, and that id is how the sent state finds
		// it.
		lp.m_20234_(p.m_19879_());
		cl.m_7967_(lp);
		IForceFieldCapability c = cap(lp);
		lands(c, () -> post(new PlayerEvent.PlayerLoggedInEvent(p), p));
		ServerLevel to = p.m_20194_().m_129880_(TFGenerationSettings.DIMENSION_KEY);
		// This ITeleporter has no overrides, so it uses only the interface defaults.
		lands(c, () -> p.changeDimension(to, new ITeleporter() {}));
		// Respawn yields a new ServerPlayer r, but the same LocalPlayer stays under r's id, so c
		// still reads the client side.
		ServerPlayer r = (ServerPlayer) lands(c, () -> p.m_20194_().m_6846_().m_11236_(p, false));
		assertSame(lp, cl.m_6815_(r.m_19879_()));

		LivingEntity pr = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv), cp = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(cl);
		cp.m_20234_(pr.m_19879_());
		cl.m_7967_(cp);
		cap(pr).setFields(4, false);
		// Adding pr to the server level is the send; if m_7967_ returns false, the supplier hands
		// null to lands.
		lands(cap(cp), () -> lv.m_7967_(pr) ? pr : null);
		cap(r).setFields(2, false);
		// r has 2 fields set with false. After 5 generic damage, the client must show 1 permanent
		// field and a last break tick equal to the client player's f_19797_.
		r.m_6469_(lv.m_269111_().source(DamageTypes.GENERIC), 5);
		assertEquals(1, c.getPermanentFields());
		assertEquals(lp.f_19797_, c.getLastBreakTick());
	}
}
