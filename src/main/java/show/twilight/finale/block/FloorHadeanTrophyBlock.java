package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

/**
 * Hadean variant of the floor trophy: one pixel higher, and a click plays a sound and shows
 * particles, as the Hadean wall trophy does.
 */
public class FloorHadeanTrophyBlock extends FloorFinalTrophyBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
	/**
	 * The parent's box raised by one: y runs from 1 to 9 instead of 0 to 8.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 1.0D, 4.0D, 12.0D, 9.0D, 12.0D);
	/**
	 * ROTATION is added to the state definition before this constructor runs, so the default state
	 * can set it to 0.
	 */
	public FloorHadeanTrophyBlock(Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityTypeSupplier) {
		super(properties, blockEntityTypeSupplier);
		// The default state relies on ROTATION being registered in m_7926_ below.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(ROTATION, 0));
	}

	/**
	 * The same box serves every rotation: x and z run 4 to 12, centred on 8, so turning it changes
	 * nothing.
	 */
	@Override
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		return SHAPE;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		// The sound call comes before the side check, so it runs on both client and server.
		worldIn.m_5594_(player, pos, SoundEvents.f_12554_, SoundSource.BLOCKS, 1.0F, 1.0F);

		// Sent from the server so every nearby client sees them.
		if (!worldIn.m_5776_()) {
			ServerLevel serverWorld = (ServerLevel) worldIn;
			// 18 particles, each within ±0.5 of the block centre.
			for (int i = 0; i < 18; i++) {
				// Worked example: at block x 10 the centre is 10.5, so particleX lands between
				// 10.0 and 11.0; y and z follow the same rule.
				double particleX = pos.m_123341_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				double particleY = pos.m_123342_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				double particleZ = pos.m_123343_() + 0.5D + (worldIn.m_213780_().m_188500_() - 0.5D);
				// Each call sends a single particle at its own random point, so the 18 passes give
				// 18 scattered points.
				serverWorld.m_8767_(ParticleTypes.f_123744_, particleX, particleY, particleZ, 1, 0D, 0.05D, 0D, 0D);
			}
		}
		// The result depends only on the side, whatever the hand or hit.
		return InteractionResult.m_19078_(worldIn.m_5776_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// ROTATION must be registered here; the parent's builder adds nothing.
		builder.m_61104_(ROTATION);
		// ROTATION is added before the parent's call; the parent adds nothing, so the order leaves
		// the state set unchanged.
		super.m_7926_(builder);
	}
}
