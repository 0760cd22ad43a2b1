// Stand-in for Twilight Forest's twilightforest.block.TFPortalBlock: sends what enters it between the overworld and the Twilight Forest.
package twilightforest.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import twilightforest.world.TFTeleporter;
import twilightforest.world.registration.TFGenerationSettings;

public class TFPortalBlock extends Block {

	public TFPortalBlock(Properties properties) {
		super(properties);
	}

	public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		if (entity.m_6072_()) {
			attemptSendEntity(entity, false, true);
		}
	}

	public static void attemptSendEntity(Entity entity, boolean forcedEntry, boolean makeReturnPortal) {
		if (entity.m_9236_().f_46443_ || !(entity.m_9236_() instanceof ServerLevel current)) {
			return;
		}
		ResourceKey<Level> destination = current.m_46472_() == TFGenerationSettings.DIMENSION_KEY ? Level.f_46428_ : TFGenerationSettings.DIMENSION_KEY;
		ServerLevel target = current.m_7654_().m_129880_(destination);
		if (target != null) {
			entity.changeDimension(target, new TFTeleporter(forcedEntry));
		}
	}
}
