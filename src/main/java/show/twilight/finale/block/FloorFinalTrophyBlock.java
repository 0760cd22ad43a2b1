/*
 * Base floor trophy: a small box for the m_5940_ shape query, a ROTATION value set at placement
 * and remapped by rotate and mirror, and a state builder that adds nothing. The floor trophies
 * shown here all extend it, each redeclaring these members and declaring ROTATION in its own
 * builder.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

public class FloorFinalTrophyBlock extends AbstractFinalTrophyBlock {
	public static final IntegerProperty ROTATION = BlockStateProperties.f_61390_;
	/**
	 * A centred box spanning 4 to 12 on X and Z and 0 to 8 on Y.
	 */
	protected static final VoxelShape SHAPE = Block.m_49796_(4.0D, 0.0D, 4.0D, 12.0D, 8.0D, 12.0D);
	public FloorFinalTrophyBlock(Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityTypeSupplier) {
		super(properties, blockEntityTypeSupplier);
		// Setting ROTATION to 0 on the default state requires ROTATION to be in the state
		// definition, which the shown subclasses' builders provide.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(ROTATION, 0));
	}

	public BlockState m_5573_(BlockPlaceContext p_52190_) {
		// Starts from the default state and replaces only ROTATION, using RotationSegment on a
		// value from the placement context.
		return this.m_49966_().m_61124_(ROTATION, RotationSegment.m_246374_(p_52190_.m_7074_()));
	}

	/**
	 * Only this query returns SHAPE; m_7952_ returns Shapes.m_83040_() instead.
	 */
	public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
		return SHAPE;
	}

	public VoxelShape m_7952_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
		return Shapes.m_83040_();
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotate and mirror both read the stored ROTATION, remap it with a count of 16, and write
		// it back without touching other properties.
		return state.m_61124_(ROTATION, rot.m_55949_(state.m_61143_(ROTATION), 16));
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state.m_61124_(ROTATION, mirror.m_54843_(state.m_61143_(ROTATION), 16));
	}

	// Subclasses add ROTATION themselves; adding it here as well would register it twice.
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
}
