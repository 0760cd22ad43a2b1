/*
 * Floor trophy for the final boss: when a player uses it, it plays a sound and shows annihilate
 * particles drawn directly on the client. Unlike the other trophies, it does not send particles
 * from the server; createParticles is called only on the client branch and uses Math.random for
 * positions. It redeclares ROTATION, SHAPE and the placement, shape, rotate and mirror logic, and
 * registers ROTATION in its own state builder before calling the parent.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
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

public class FloorFinalBossTrophyBlock extends FloorFinalTrophyBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
	/**
	 * A centred box covering 4 to 12 on X and Z and 0 to 8 on Y.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);
	public FloorFinalBossTrophyBlock(Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityTypeSupplier) {
		super(properties, blockEntityTypeSupplier);
		// Sets ROTATION to 0 in the default state, and placement overwrites it.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(ROTATION, 0));
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext p_52190_) {
		// Placement stores the RotationSegment conversion of a value from the context.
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
		// Maps the stored ROTATION through the Rotation, passing 16.
		return state.m_61124_(ROTATION, rot.m_55949_(state.m_61143_(ROTATION), 16));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
		worldIn.m_5594_(player, pos, SoundEvents.f_12227_, SoundSource.BLOCKS, 1.0f, 1.0f);
		// Particles appear only when m_5776_ is true, the reverse of the branch the other trophies
		// use, so the server side spawns none here.
		if(worldIn.m_5776_()) createParticles(worldIn, pos);
		// The result depends on the same side flag that chose whether particles were drawn.
		return InteractionResult.m_19078_(worldIn.m_5776_());
	}

	/** Spawns annihilate particles around the block on the client. **/
	private void createParticles(Level worldIn, BlockPos pos){
		for (int i = 0; i < 18; i++) {
			// Math.random() returns values in [0, 1), so each coordinate falls in [x, x + 1). With
			// y = 64 and 0.75, the result is 64 + 0.5 + 0.25 = 64.75.
			double particleX = pos.m_123341_() + 0.5D + (Math.random() - 0.5D);
			double particleY = pos.m_123342_() + 0.5D + (Math.random() - 0.5D);
			double particleZ = pos.m_123343_() + 0.5D + (Math.random() - 0.5D);
			// Adds 18 particles straight to the given level, each with the same 0, 0.05, 0 values.
			worldIn.m_7106_(TFParticleType.ANNIHILATE.get(), particleX, particleY, particleZ, 0.0D, 0.05D, 0.0D);
		}
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		// Mirroring remaps ROTATION with the same count of 16.
		return state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// ROTATION must be declared here because the parent builder adds nothing.
		builder.m_61104_(ROTATION);
		super.m_7926_(builder);
	}
}
