package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

import vzling.lib.init.ParticleInit;
import vzling.lib.init.SoundEventInit;

/**
 * Wall variant of the duck trophy: raised one pixel like the floor duck trophy, and a click plays
 * the duck sound and shows duck particles.
 */
public class WallDuckTrophyBlock extends WallFinalTrophyBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * The parent's boxes raised by one: y runs from 5 to 13 instead of 4 to 12.
     */
    protected static final VoxelShape NORTH = Block.m_49796_(4.0D, 5.0D, 8.0D, 12.0D, 13.0D, 16.0D);
    /**
     * Each box is the half block against the wall behind the trophy: NORTH covers z 8 to 16, SOUTH
     * z 0 to 8, EAST x 0 to 8, WEST x 8 to 16.
     */
    protected static final VoxelShape SOUTH = Block.m_49796_(4.0D, 5.0D, 0.0D, 12.0D, 13.0D, 8.0D);
    protected static final VoxelShape EAST = Block.m_49796_(0.0D, 5.0D, 4.0D, 8.0D, 13.0D, 12.0D);
    protected static final VoxelShape WEST = Block.m_49796_(8.0D, 5.0D, 4.0D, 16.0D, 13.0D, 12.0D);

    /**
     * The default faces north; the facing of a placed trophy comes from the parent's placement.
     */
    public WallDuckTrophyBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        // FACING is the parent's property object, registered by m_7926_ below.
        m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // NORTH also serves as the fallback for any value not listed.
        return switch (state.m_61143_(FACING)) {
            // Case labels are Direction constants; the results are this class's boxes with the
            // same names.
            case SOUTH -> SOUTH;
            case EAST -> EAST;
            case WEST -> WEST;
            default -> NORTH;
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The duck sound plays before the side check, so it is called on both client and server.
        level.m_5594_(player, pos, SoundEventInit.DUCK.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

        // Sent from the server so every nearby client sees them.
        if (!level.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) level;
            // 18 duck particles, each within half a block of the centre on every axis.
            for (int i = 0; i < 18; i++) {
                // Worked example: at block y 64 the centre is 64.5, so particleY lands between
                // 64.0 and 65.0.
                double particleX = pos.m_123341_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                double particleY = pos.m_123342_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                double particleZ = pos.m_123343_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                // One duck particle per call at its own random point, so the loop gives 18
                // scattered points.
                serverLevel.m_8767_(ParticleInit.DUCK.get(), particleX, particleY, particleZ, 1, 0.0D, 0.05D, 0.0D, 0);
            }
        }

        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * Registers FACING; the parent adds no property of its own.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is added before the parent's call, which adds nothing, so the block has the four
        // horizontal states.
        builder.m_61104_(FACING);
        super.m_7926_(builder);
    }
}
