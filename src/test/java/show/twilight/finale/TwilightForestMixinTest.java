/*
 * Drives Twilight Forest blocks, items and events in the host and checks what this mod changes:
 * where the portal sends players, the giant sword's hit and its enchantment and block rules, the
 * crumble horn on a force field, and the chat message on an advancement. The portal and horn tests
 * build fresh levels so random draws and recorded effects start from a known seed.
 */
package show.twilight.finale;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.ChatFormatting.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static twilightforest.TwilightForestMod.prefix;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent;
import twilightforest.init.*;
import twilightforest.world.registration.TFGenerationSettings;

/** Mixins on TF's portal, giant sword, crumble horn, castle message. */
class TwilightForestMixinTest {
    @Test
    void portalSendsSomeToSkylight() {
        var s = Host.server();
        var sky = s.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, prefix("skylight_forest")));
        var tf = s.m_129880_(TFGenerationSettings.DIMENSION_KEY);
        // A fresh level seeded 0, so its draws line up with rolls, which replays one draw per
        // portal entry.
        var ow = new ServerLevel(s, Level.f_46428_, 0);
        var rolls = RandomSource.m_216335_(0);
        var portal = TFBlocks.TWILIGHT_PORTAL.get();
        ow.m_7731_(BlockPos.ZERO, portal.m_49966_(), 3);
        for (int i = 0; i < 100; i++) { // seed 0: draws 27, 29, 70, 92 are under 0.01
            // A new player each round, since a player that went through the portal is no longer in
            // ow.
            var p = Host.player(ow, 0.5, 0, 0.5);
            portal.entityInside(ow.m_8055_(BlockPos.ZERO), ow, BlockPos.ZERO, p);
            assertSame(rolls.m_188501_() < 0.01F ? sky : tf, p.m_9236_());
        }
    }

    @Test
    void giantSwordSmashAndRules() {
        var l = Host.overworld();
        var p = Host.player(l, 0, 64, 0);
        var t = Host.player(l, 1, 64, 0);
        var sword = TFItems.GIANT_SWORD.get();
        var st = new ItemStack(sword);
        st.m_41663_(f_44988_, 2);
        st.m_41663_(f_44972_, 1);
        p.m_21008_(MAIN_HAND, st);
        // Set before the hit and expected back at 0 after it.
        p.f_19789_ = 10;
        p.m_5706_(t);
        // Expected health is 20 - 1 - (11 + 1 + 2 * 0.25 * 10) = 2; the 2 and the 10 are the level
        // given to f_44988_ and the value put in f_19789_.
        assertEquals(20 - 1 - (11 + 1 + 2 * 0.25F * 10), t.m_21223_(), 1e-4);
        assertEquals(0.5, p.m_20184_().f_82480_, 1e-9);
        assertEquals(0, p.f_19789_);

        assertTrue(sword.canApplyAtEnchantingTable(st, f_44988_) && sword.canApplyAtEnchantingTable(st, f_44961_));
        assertFalse(sword.canApplyAtEnchantingTable(st, f_44972_));
        assertEquals(15, sword.m_6473_());
        var brick = TFBlocks.CASTLE_BRICK.get().m_49966_();
        assertTrue(sword.m_6777_(brick, l, BlockPos.ZERO, p));
        // Once f_35937_ is set on p's m_150110_, m_6777_ refuses the same brick.
        p.m_150110_().f_35937_ = true;
        assertFalse(sword.m_6777_(brick, l, BlockPos.ZERO, p));
    }

    @Test
    void hornAnnihilatesForceField() {
        for (long seed : new long[]{0, 1L << 40}) {
            // Each seed gets its own level, so the sounds and particles recorded in one round are
            // not seen in the next.
            var l = new ServerLevel(Host.server(), Level.f_46428_, seed);
            var at = new BlockPos(0, 65, 1);
            l.m_7731_(at, TFBlocks.VIOLET_FORCE_FIELD.get().m_49966_(), 3);
            var p = Host.player(l, 0.5, 64, 0.5);
            p.m_21008_(MAIN_HAND, new ItemStack(TFItems.CRUMBLE_HORN.get()));
            p.m_21205_().m_41682_(l, p, MAIN_HAND);
            Host.tick(l, 1);
            // The first m_188499_ draw of a source seeded like the level decides whether the field
            // goes; when it does, exactly one annihilated sound and 27 annihilate particles are
            // recorded, otherwise none.
            boolean coin = RandomSource.m_216335_(seed).m_188499_();
            assertEquals(coin, l.m_8055_(at).m_60795_());
            assertEquals(coin ? List.of(TFSounds.BLOCK_ANNIHILATED.get()) : List.of(), l.sounds.stream().map(x -> x.sound()).toList());
            assertEquals(coin ? 27 : 0, l.particles.stream().filter(x -> x.type() == TFParticleType.ANNIHILATE.get()).count());
        }
    }

    @Test
    void progressionEndMessageOnly() {
        var p = Host.player(Host.overworld(), 0, 64, 0);
        // Earning progression_lich adds no message; only progression_end does.
        MinecraftForge.EVENT_BUS.post(new AdvancementEarnEvent(p, new Advancement(prefix("progression_lich"))));
        assertEquals(List.of(), p.messages);
        MinecraftForge.EVENT_BUS.post(new AdvancementEarnEvent(p, new Advancement(prefix("progression_end"))));
        // The expected message embeds a translatable link, blue and underlined, that opens a URL
        // when clicked.
        var link = Component.m_237115_("gui.twilightforest.progression_end.discord").m_130938_(x -> x.m_131140_(BLUE)
                .m_131157_(UNDERLINE).m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://discord.modteam.example/")));
        assertEquals(List.of(Component.m_237110_("gui.twilightforest_finale.progression_end.message", link)), p.messages);
    }
}
