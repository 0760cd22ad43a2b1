/*
 * Generates final-castle pieces in the host's overworld and checks blocks at offsets inside each
 * piece, the children the dungeon exit adds, and which templates the server holds afterwards.
 * Pieces are built directly from their constructors and run through gen, so no whole structure is
 * placed.
 */
package show.twilight.finale;

import static org.junit.jupiter.api.Assertions.*;
import static twilightforest.init.TFBlocks.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.*;
import twilightforest.world.components.structures.StructureTFDecorator;
import twilightforest.world.components.structures.finalcastle.*;

/** The five final-castle mixins change their pieces. */
class FinalCastleMixinTest {
    static final Direction S = Direction.SOUTH;

    /**
     * Adds x, y, z to the three coordinates m_73547_ gives for p, and asserts by identity that the
     * block found there is o.
     */
    static void has(Object o, StructurePiece p, int x, int y, int z) {
        var b = p.m_73547_();
        assertSame(o, Host.overworld().m_8055_(new BlockPos(b.m_162395_() + x, b.m_162396_() + y, b.m_162398_() + z)).m_60734_());
    }

    /**
     * Runs postProcess with a random seeded 0 and the piece's own m_73547_ as box, then returns
     * the piece so the call can be chained into has.
     */
    static <P extends StructurePiece> P gen(P p) {
        p.postProcess(Host.overworld(), null, null, RandomSource.m_216335_(0), p.m_73547_(), new ChunkPos(0, 0), BlockPos.ZERO);
        return p;
    }

    @Test
    void piecesChangedAsWritten() {
        var forge = gen(new FinalCastleDungeonForgeRoomComponent(3, 0, 10, 0, S));
        has(CASTLE_BRICK.get(), forge, 25, 0, 25);

        var gaz = gen(new FinalCastleBossGazeboComponent(3, 100, 10, 0, S));
        for (int[] c : new int[][]{{0, 5, 10}, {20, 0, 20}, {10, 11, 10}}) has(VIOLET_FORCE_FIELD.get(), gaz, c[0], c[1], c[2]);
        has(FINAL_BOSS_BOSS_SPAWNER.get(), gaz, 10, 1, 10);

        // A decorator is set first so the later assertSame compares a real object; with both sides
        // null it would pass however deco is handled.
        gaz.deco = new StructureTFDecorator();
        var exit = new FinalCastleDungeonExitComponent(2, 200, 10, 0, S);
        List<StructurePiece> kids = new ArrayList<>();
        // The accessor only gathers the pieces added and never reports a collision.
        exit.m_214092_(gaz, new StructurePieceAccessor() {
            public void m_142679_(StructurePiece p) { kids.add(p); }
            public StructurePiece findCollisionPiece(BoundingBox b) { return null; }
        }, RandomSource.m_216335_(0));
        assertEquals(5, assertInstanceOf(FinalCastleDungeonStepsComponent.class, kids.get(0)).getGenDepth());
        assertInstanceOf(FinalCastleDungeonForgeRoomComponent.class, kids.get(1));
        assertEquals(2, kids.size());
        assertSame(gaz.deco, exit.deco);

        var tower = gen(new FinalCastleLargeTowerComponent(3, 300, 10, 0, S));
        has(Blocks.f_50016_, tower, 6, 1, 6);
        has(VIOLET_CASTLE_DOOR.get(), tower, 5, 39, 0);

        var bell = gen(new FinalCastleBellTower21Component(3, 400, 10, 0, S));
        has(Blocks.f_50016_, bell, 7, 9, 8);

        // Each of the seven names must map to a present template under final_castle/ in this mod's
        // namespace; t names the failing entry.
        var looked = Host.server().m_236738_().templates;
        for (var t : List.of("forge_room_body", "forge_room_right", "forge_room_front", "forge_room_corner", "parkour_large", "parkour_bell", "parkour_bell_top"))
            assertTrue(looked.get(new ResourceLocation("twilightforest_finale", "final_castle/" + t)).isPresent(), t);
    }
}
