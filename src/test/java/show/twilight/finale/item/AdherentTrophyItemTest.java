/*
 * Places two trophies from one stack, one on a block's top face and one on a block's south side.
 * It checks that the top-face use gives the floor trophy block with ROTATION 4 and the side use
 * gives the wall trophy facing SOUTH. The placed floor trophy is then used and checked against the
 * sound and the ANNIHILATE particles the level records.
 */
package show.twilight.finale.item;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static show.twilight.finale.init.ModBlocks.*;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.block.*;
import show.twilight.finale.init.ModItem;
import twilightforest.init.TFParticleType;

/** The trophy places by the face clicked; clicked, it plays a sound and particles. */
class AdherentTrophyItemTest {
	@Test
	void placesAndClicks() {
		var lv = Host.overworld();
		var p = Host.player(lv, 0.5, 65, 3.5);
		p.m_146922_(90);
		var st = new ItemStack(ModItem.ADHERENT_TROPHY.get(), 2);
		p.m_21008_(MAIN_HAND, st);
		// fp is the cell above b, where a top-face click puts the floor trophy; the wall trophy
		// lands in the cell south of w.
		BlockPos b = new BlockPos(0, 63, 0), fp = b.m_7494_(), w = new BlockPos(3, 64, 0);
		lv.m_46597_(b, Blocks.f_50050_.m_49966_());
		lv.m_46597_(w, Blocks.f_50050_.m_49966_());
		// The stack holds 2 so both uses have an item to place; both hits give the same location
		// vector, so only the face and the block choose between floor and wall.
		st.m_41661_(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.f_82478_, UP, b, false)));
		st.m_41661_(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.f_82478_, SOUTH, w, false)));
		var fl = lv.m_8055_(fp);
		var wl = lv.m_8055_(w.m_121945_(SOUTH));
		assertSame(ADHERENT_TROPHY_BLOCK.get(), fl.m_60734_());
		assertEquals(4, fl.m_61143_(FloorAdherentTrophyBlock.ROTATION));
		assertSame(ADHERENT_WALL_TROPHY_BLOCK.get(), wl.m_60734_());
		assertEquals(SOUTH, wl.m_61143_(WallFinalTrophyBlock.FACING));
		// The block's use is called directly on the placed state, with a null hit result.
		fl.m_60734_().m_6227_(fl, lv, fp, p, MAIN_HAND, null);
		// Only the last recorded sound is checked, so the sounds of the two placements before it
		// do not matter.
		assertEquals(SoundEvents.f_12227_, lv.sounds.get(lv.sounds.size() - 1).sound());
		// Other particle types are filtered out, and exactly 18 ANNIHILATE particles must be
		// recorded.
		assertEquals(18, lv.particles.stream().filter(q -> q.type() == TFParticleType.ANNIHILATE.get()).count());
	}
}
