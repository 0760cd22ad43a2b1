/*
 * Defines a wall-mounted trophy block whose horizontal FACING value picks one of four fixed
 * shapes. Placement walks the context's directions and sets FACING from the first horizontal one
 * whose neighbour state fails the m_60629_ check. If no direction qualifies, it returns null.
 * Rotation and mirroring change only FACING, and the remaining overrides return constant results.
 * The constructor puts FACING at NORTH on the default state, and the shape switch also falls back
 * to NORTH.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

public class WallFinalTrophyBlock extends AbstractFinalTrophyBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * The four shapes keep 4 to 12 in two of the three axis pairs and differ in the slot that
     * holds 8 to 16 or 0 to 8. NORTH and SOUTH split the third pair and EAST and WEST split the
     * first.
     */
    protected static final VoxelShape NORTH = Block.m_49796_(4.0D, 4.0D, 8.0D, 12.0D, 12.0D, 16.0D);
    protected static final VoxelShape SOUTH = Block.m_49796_(4.0D, 4.0D, 0.0D, 12.0D, 12.0D, 8.0D);
    protected static final VoxelShape EAST = Block.m_49796_(0.0D, 4.0D, 4.0D, 8.0D, 12.0D, 12.0D);
    protected static final VoxelShape WEST = Block.m_49796_(8.0D, 4.0D, 4.0D, 16.0D, 12.0D, 12.0D);

    public WallFinalTrophyBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        // Replaces the registered default state with one whose FACING is NORTH.
        m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }


    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = this.m_49966_();
        BlockGetter blockgetter = context.m_43725_();
        BlockPos blockpos = context.m_8083_();

        // Directions are tried in the order the context yields them, and vertical ones are dropped
        // by the axis test. FACING is stored as m_122424_ of the probed direction, not as the
        // direction itself.
        for(Direction direction : context.m_6232_()) {
            if (direction.m_122434_().m_122479_()) {
                blockstate = blockstate.m_61124_(FACING, direction.m_122424_());
                // The first direction whose neighbour returns false from m_60629_ wins. When the
                // neighbour returns true, the loop moves on and the FACING just written is
                // overwritten by the next horizontal direction.
                if (!blockgetter.m_8055_(blockpos.m_121945_(direction)).m_60629_(context)) {
                    return blockstate;
                }
            }
        }

        // Reached when every horizontal neighbour returned true, or when the context yielded no
        // horizontal direction, so the caller gets null instead of a state.
        return null;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Any value other than SOUTH, EAST or WEST gets the NORTH shape, NORTH itself included.
        switch (state.m_61143_(FACING)) {
            case SOUTH:
                return SOUTH;
            case EAST:
                return EAST;
            case WEST:
                return WEST;
            default:
                return NORTH;
        }
    }

    /**
     * Gives the same shape for every state and position, whatever FACING holds.
     */
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    /**
     * Only FACING is changed, and the rotation maps its current value to the new one.
     */
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * Adds no property and does not call the parent's version. Subclasses that need FACING
     * declared, such as the Hadean variant, add it themselves.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /**
     * The string comes from the object that m_5456_ returns, not from fields of this block.
     */
    public String m_7705_() {
        return this.m_5456_().m_5524_();
    }
}
