/*
 * Places each of four trophy items twice, on top of a floor block and on the side of a wall block,
 * by using the item stack on a hit result. It then clicks every placed trophy through its block's
 * use handler, checking the last recorded sound and that exactly 18 particles of the expected type
 * were added. It renders the trophy's block entity and the held item through its custom client
 * renderer, and checks that a head texture named after the trophy was drawn. The level, player and
 * renderers are shared across the four rounds, so each round uses positions four blocks apart.
 */
package show.twilight.finale.compat.hadean;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static show.twilight.finale.compat.hadean.ModHadeanBlockCompat.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import vzling.lib.init.*;

/** The Hadean trophies place, click and render their heads. */
class ModHadeanBlockCompatTest {
	/**
	 * True when any render type collected in the buffer source has a texture path equal to
	 * textures/entity/<name>.png; for "hadean_blaster" that is textures/entity/hadean_blaster.png.
	 */
	static boolean head(BufferSource s, String name) {
		return s.buffers.keySet().stream().anyMatch(t -> t.texture().m_135815_().equals("textures/entity/" + name + ".png"));
	}

	@Test
	void trophies() {
		var lv = Host.overworld();
		var p = Host.player(lv, 0, 65, 10);
		var mc = Minecraft.m_91087_();
		Item[] items = {HADEAN_ENFORCER_TROPHY.get(), HADEAN_BLASTER_TROPHY.get(), HADEAN_SMASHER_TROPHY.get(), DUCK_ENFORCER_TROPHY.get()};
		String[] names = {"hadean_enforcer", "hadean_blaster", "hadean_smasher", "duck_enforcer"};
		for (int i = 0; i < 4; i++) {
			var it = items[i];
			// The floor support b and the wall w sit two blocks apart, and each round moves four
			// blocks along x; for i = 2, b is (8, 63, 0) and w is (10, 64, 0).
			BlockPos b = new BlockPos(i * 4, 63, 0), w = new BlockPos(i * 4 + 2, 64, 0);
			lv.m_46597_(b, Blocks.f_50050_.m_49966_());
			lv.m_46597_(w, Blocks.f_50050_.m_49966_());
			// A count of 2 leaves an item for the second placement even if each use takes one.
			var st = new ItemStack(it, 2);
			p.m_21008_(MAIN_HAND, st);
			// Clicking the UP face of b and the SOUTH face of w places the trophies at the two
			// positions the loop below reads back.
			st.m_41661_(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.f_82478_, UP, b, false)));
			st.m_41661_(new UseOnContext(p, MAIN_HAND, new BlockHitResult(Vec3.f_82478_, SOUTH, w, false)));
			// The first three trophies share one particle type; the duck trophy has its own.
			Object pt = i < 3 ? ParticleTypes.f_123744_ : ParticleInit.DUCK.get();
			for (var at : new BlockPos[] {b.m_7494_(), w.m_121945_(SOUTH)}) {
				var bs = lv.m_8055_(at);
				// Clearing first makes the count of 18 cover only this click.
				lv.particles.clear();
				bs.m_60734_().m_6227_(bs, lv, at, p, MAIN_HAND, null);
				// Only the newest sound is compared, so sounds from placing or from earlier rounds
				// don't matter.
				assertEquals(i < 3 ? SoundEvents.f_12554_ : SoundEventInit.DUCK.get(), lv.sounds.get(lv.sounds.size() - 1).sound());
				assertEquals(18, lv.particles.stream().filter(q -> q.type() == pt).count());
				var s = new BufferSource();
				mc.m_167982_().m_112267_(lv.m_7702_(at), 0, new PoseStack(), s);
				assertTrue(head(s, names[i]));
			}
			// The item render draws into the client's own buffer source, which the same head check
			// then inspects.
			var s = mc.m_91269_().m_110104_();
			IClientItemExtensions.of(it).getCustomRenderer().m_108829_(new ItemStack(it), ItemDisplayContext.GUI, new PoseStack(), s, 0, 0);
			assertTrue(head(s, names[i]));
		}
	}
}
