/*
 * Checks that a player gets the skylight note book after time in the skylight forest dimension, or
 * the castle note book near a Final Castle gazebo, each with a chat message. A player respawned
 * from the castle player receives neither book nor message, so notes are given once and not again
 * after death.
 */
package show.twilight.finale.event;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import show.twilight.finale.Host;
import twilightforest.TwilightForestMod;
import twilightforest.world.components.structures.finalcastle.FinalCastleBossGazeboComponent;
import twilightforest.world.components.structures.type.FinalCastleStructure;

/** The skylight and castle note books, given once. */
class GiveBookEventTest {
    /**
     * Passes when slot 0 holds a book with exactly this title and the player got exactly one
     * pick-note message, or, for an empty title, when slot 0 is empty and no message was sent.
     */
    static void gotOnly(String book, ServerPlayer p) {
        var st = p.m_150109_().m_8020_(0);
        assertEquals(book, st.m_41619_() ? "" : st.m_41783_().m_128461_("title"));
        assertEquals(book.isEmpty() ? List.of() : List.of(Component.m_237115_("chat.twilightforest_finale.pick_note")), p.messages);
    }

    @Test
    void notesOnceAndAfterDeath() {
        var s = Host.server();
        ServerLevel sky = s.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, TwilightForestMod.prefix("skylight_forest"))), ow = s.m_129783_();
        var a = Host.player(sky, 5, 64, 5);
        Host.tick(sky, 40);
        gotOnly("twilightforest.book.skylight", a);

        // Adds a Final Castle start at chunk (0, 0) with a boss gazebo piece, so a player at (5,
        // 64, 5) is inside it.
        ow.structureStarts.add(new StructureStart(new FinalCastleStructure(), new ChunkPos(0, 0), List.of(new FinalCastleBossGazeboComponent(1, 0, 60, 0, Direction.SOUTH))));
        var b = Host.player(ow, 5, 64, 5);
        Host.tick(ow, 40);
        gotOnly("twilightforest.book.castle", b);

        // The respawned player starts with no messages and an empty inventory, so an empty check
        // shows no book was given again.
        var c = s.m_6846_().m_11236_(b, false);
        c.m_6034_(5, 64, 5);
        Host.tick(ow, 20);
        gotOnly("", c);
    }
}
