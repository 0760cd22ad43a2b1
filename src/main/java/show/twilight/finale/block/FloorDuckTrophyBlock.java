/*
 * Duck-themed floor trophy: when a player uses it, it plays the DUCK sound from vzling.lib and
 * sprays DUCK particles. It repeats the parent's ROTATION, a SHAPE lifted by one unit, and the
 * placement, shape, rotate and mirror logic. ROTATION is declared in its own state builder. The
 * sound call runs on whichever side handles the click, particles are sent only on the server
 * branch, and the side flag also decides the use result.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

import vzling.lib.init.ParticleInit;
import vzling.lib.init.SoundEventInit;

public class FloorDuckTrophyBlock extends FloorFinalTrophyBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
	/**
	 * Same 8 by 8 footprint as the other trophies, but spanning 1 to 9 on Y instead of 0 to 8, so
	 * the box floats one unit above the floor.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 1.0D, 4.0D, 12.0D, 9.0D, 12.0D);
	public FloorDuckTrophyBlock(Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityTypeSupplier) {
		super(properties, blockEntityTypeSupplier);
		// ROTATION is 0 in the default state until placement sets it.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(ROTATION, 0));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext p_52190_) {
		// The stored ROTATION comes from RotationSegment applied to a value taken from the
		// placement context.
		return this.m_49966_().m_61124_(ROTATION, RotationSegment.m_246374_(p_52190_.m_7074_()));
	}

	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		return SHAPE;
	}

	@Override
	public VoxelShape m_7952_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return Shapes.m_83040_();
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Remaps the current ROTATION value through the Rotation with a count of 16.
		return state.m_61124_(ROTATION, rot.m_55949_(state.m_61143_(ROTATION), 16));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		worldIn.m_5594_(player, pos, SoundEventInit.DUCK.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

		// Entering this branch means m_5776_ is false, which is what makes the ServerLevel cast
		// below hold.
		if (!worldIn.m_5776_()) {
			ServerLevel serverWorld = (ServerLevel) worldIn;
			for (int i = 0; i < 18; i++) {
				// The offset is the draw minus 0.5, added to the block centre. For example, z = -4
				// with a draw of 0.9 gives -4 + 0.5 + 0.4 = -3.1.
				double particleX = pos.m_123341_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				double particleY = pos.m_123342_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				double particleZ = pos.m_123343_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				// Sends a DUCK particle 18 times, once per loop pass, each at a fresh random
				// point.
				serverWorld.m_8767_(ParticleInit.DUCK.get(), particleX, particleY, particleZ, 1, 0.0D, 0.05D, 0.0D, 0);
			}
		}
		// Uses the same side flag as the branch above to pick the result.
		return InteractionResult.m_19078_(worldIn.m_5776_());
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		// Mirroring remaps the stored ROTATION with the same count of 16 used by rotation.
		return state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers ROTATION, which the constructor and placement rely on, then lets the parent
		// add its own properties.
		builder.m_61104_(ROTATION);
		super.m_7926_(builder);
	}
}
