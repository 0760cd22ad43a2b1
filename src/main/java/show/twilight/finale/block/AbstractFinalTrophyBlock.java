/*
 * Shared base for the trophy blocks: each one holds a supplier of the FinalTrophyBlockEntity type
 * it spawns, answers false to the pathfinding query, and builds its block entity from that type on
 * demand.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;

import org.jetbrains.annotations.Nullable;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

public abstract class AbstractFinalTrophyBlock extends BaseEntityBlock {
	/**
	 * Read only when a block entity is created, so the type can be registered after this block is
	 * constructed.
	 */
	public final Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityType;

	protected AbstractFinalTrophyBlock(Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityType) {
		super(properties);
		this.blockEntityType = blockEntityType;
	}

	@Override
	public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos, PathComputationType pType) {
		// Returns false for every position and computation type.
		return false;
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pPos, BlockState pState)
	{
		return blockEntityType.get().m_155264_(pPos, pState);
	}
}
