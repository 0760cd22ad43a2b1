/*
 * Floor trophy that plays a sound and scatters Twilight Forest annihilate particles when a player
 * uses it. It extends FloorFinalTrophyBlock but redeclares ROTATION, SHAPE and the placement,
 * shape, rotate and mirror methods with the same bodies. It adds ROTATION to its own state
 * definition before calling the parent builder. The sound call runs on both sides, particles are
 * sent only from the server, and the same side check picks the use result.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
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

import twilightforest.init.TFParticleType;

public class FloorAdherentTrophyBlock extends FloorFinalTrophyBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
	/**
	 * A box from 4 to 12 on X and Z and from 0 to 8 on Y, so it is centred on the block footprint
	 * and sits on the floor.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);
	public FloorAdherentTrophyBlock(Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityTypeSupplier) {
		super(properties, blockEntityTypeSupplier);
		// The default state starts with ROTATION at 0, and placement replaces it.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(ROTATION, 0));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext p_52190_) {
		// Placement writes ROTATION from the RotationSegment conversion of a value read from the
		// context.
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
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		worldIn.m_5594_(player, pos, SoundEvents.f_12227_, SoundSource.BLOCKS, 1.0f, 1.0f);

		// The cast below is only valid because m_5776_ is false here, which marks the server
		// branch.
		if (!worldIn.m_5776_()) {
			ServerLevel serverWorld = (ServerLevel) worldIn;
			for (int i = 0; i < 18; i++) {
				// Each axis is the block centre plus a random offset. With x = 10 and a draw of
				// 0.25, the particle is at 10 + 0.5 - 0.25 = 10.25.
				double particleX = pos.m_123341_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				double particleY = pos.m_123342_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				double particleZ = pos.m_123343_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				// Each of the 18 iterations sends its own particle at its own random point, with
				// the same 0, 0.05, 0 values.
				serverWorld.m_8767_(TFParticleType.ANNIHILATE.get(), particleX, particleY, particleZ, 1, 0.0D, 0.05D, 0.0D, 0);
			}
		}
		// The result is driven by the same side flag, so it depends on which side handled the
		// click.
		return InteractionResult.m_19078_(worldIn.m_5776_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotate and mirror both remap the stored ROTATION number, passing 16 along with it, and
		// write the result back.
		return state.m_61124_(ROTATION, rot.m_55949_(state.m_61143_(ROTATION), 16));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// ROTATION is added here because the parent builder is empty; calling super afterwards
		// keeps any further parent additions working.
		builder.m_61104_(ROTATION);
		super.m_7926_(builder);
	}
}
