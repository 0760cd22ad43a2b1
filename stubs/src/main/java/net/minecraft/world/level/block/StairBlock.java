// Stand-in for Minecraft's net.minecraft.world.level.block.StairBlock: a stair with a facing and a shape.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.StairsShape;

public class StairBlock extends Block {
	public static final DirectionProperty f_56841_ = HorizontalDirectionalBlock.f_54117_;
	public static final EnumProperty<StairsShape> f_56843_ = BlockStateProperties.STAIRS_SHAPE;

	private final Supplier<BlockState> baseState;

	public StairBlock(Supplier<BlockState> baseState, BlockBehaviour.Properties properties) {
		super(properties);
		this.baseState = baseState;
		this.m_49959_(this.stateDefinition.m_61090_().m_61124_(f_56841_, Direction.NORTH).m_61124_(f_56843_, StairsShape.STRAIGHT));
	}

	public StairBlock(BlockState baseState, BlockBehaviour.Properties properties) {
		this(() -> baseState, properties);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Only facing and shape are added; Minecraft's StairBlock also has half and waterlogged
		// properties, so states here lack them.
		builder.m_61104_(f_56841_, f_56843_);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state.m_61124_(f_56841_, rotation.m_55954_(state.m_61143_(f_56841_)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		Direction.Axis axis = state.m_61143_(f_56841_).m_122434_();
		boolean flips = (mirror == Mirror.LEFT_RIGHT && axis == Direction.Axis.Z) || (mirror == Mirror.FRONT_BACK && axis == Direction.Axis.X);
		if (!flips) {
			return state;
		}
		StairsShape shape = switch (state.m_61143_(f_56843_)) {
			case INNER_LEFT -> StairsShape.INNER_RIGHT;
			case INNER_RIGHT -> StairsShape.INNER_LEFT;
			case OUTER_LEFT -> StairsShape.OUTER_RIGHT;
			case OUTER_RIGHT -> StairsShape.OUTER_LEFT;
			default -> StairsShape.STRAIGHT;
		};
		return state.m_60717_(Rotation.CLOCKWISE_180).m_61124_(f_56843_, shape);
	}
}
