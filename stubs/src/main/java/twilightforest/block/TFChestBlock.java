// Stand-in for Twilight Forest's twilightforest.block.TFChestBlock: a wooden chest block that holds a chest block entity.
package twilightforest.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import twilightforest.block.entity.TFChestBlockEntity;

public class TFChestBlock extends BaseEntityBlock {

	public TFChestBlock(Properties properties) {
		super(properties);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TFChestBlockEntity(pos, state);
	}
}
