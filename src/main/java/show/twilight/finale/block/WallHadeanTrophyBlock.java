/*
 * Defines a wall trophy variant with its own FACING field and four shapes raised by one unit. A
 * click plays a sound and, when m_5776_ is false, scatters particles around the block. Placement,
 * rotation, mirroring and the constant shape repeat the parent's logic, but they read this class's
 * static fields, which hide the parent's fields of the same names. Unlike the parent, this class
 * registers FACING with the state builder, and its constructor sets FACING to NORTH on the default
 * state.
 */
package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

public class WallHadeanTrophyBlock extends WallFinalTrophyBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Same layout as the parent's shapes, but the second pair moves from 4 to 12 up to 5 to 13;
     * NORTH, for example, spans 5 to 13 there.
     */
    protected static final VoxelShape NORTH = Block.m_49796_(4.0D, 5.0D, 8.0D, 12.0D, 13.0D, 16.0D);
    protected static final VoxelShape SOUTH = Block.m_49796_(4.0D, 5.0D, 0.0D, 12.0D, 13.0D, 8.0D);
    protected static final VoxelShape EAST = Block.m_49796_(0.0D, 5.0D, 4.0D, 8.0D, 13.0D, 12.0D);
    protected static final VoxelShape WEST = Block.m_49796_(8.0D, 5.0D, 4.0D, 16.0D, 13.0D, 12.0D);

    public WallHadeanTrophyBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }


    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockState blockstate = this.m_49966_();
        BlockGetter blockgetter = context.m_43725_();
        BlockPos blockpos = context.m_8083_();

        // Same search as the parent. The first horizontal direction whose neighbour returns false
        // from m_60629_ fixes FACING as its m_122424_, and if none does, null is returned.
        for(Direction direction : context.m_6232_()) {
            if (direction.m_122434_().m_122479_()) {
                blockstate = blockstate.m_61124_(FACING, direction.m_122424_());
                if (!blockgetter.m_8055_(blockpos.m_121945_(direction)).m_60629_(context)) {
                    return blockstate;
                }
            }
        }

        return null;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // SOUTH, EAST and WEST map to their shapes and every other value maps to NORTH. These
        // names resolve to this class's raised shapes, not the parent's.
        return switch (state.m_61143_(FACING)) {
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
            default -> NORTH;
        };
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return Shapes.m_83040_();
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The sound plays on every click, before the side check, with both float arguments at 1.0.
        level.m_5594_(player, pos, SoundEvents.f_12554_, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Particles spawn only when m_5776_ is false, and only this branch casts the level to
        // ServerLevel.
        if (!level.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) level;

            for (int i = 0; i < 18; i++) {
                // Each coordinate is the block coordinate plus 0.5 plus the draw minus 0.5. A draw
                // of 0.2 at x 10 gives 10 + 0.5 - 0.3 = 10.2.
                double particleX = pos.m_123341_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                double particleY = pos.m_123342_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                double particleZ = pos.m_123343_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);

                // Each of the 18 iterations sends one particle at its own point. The only non-zero
                // spread argument is 0.05, on the second axis.
                serverLevel.m_8767_(ParticleTypes.f_123744_, particleX, particleY, particleZ, 1, 0D, 0.05D, 0D, 0D);
            }
        }

        // Both sides build the result from the same m_5776_ flag, so the two results differ only
        // by that flag.
        return InteractionResult.m_19078_(level.m_5776_());
    }


    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING has to be added here because the parent's override adds nothing and does not
        // delegate further up.
        builder.m_61104_(FACING);
        super.m_7926_(builder);
    }

    @Override
    public String m_7705_() {
        return this.m_5456_().m_5524_();
    }
}
