package show.twilight.finale.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

import twilightforest.init.TFParticleType;

/**
 * Wall variant of the adherent trophy. It keeps the parent's outline and placement; a click plays
 * the same sound and sends the same annihilate particles as the floor trophy.
 */
public class WallAdherentTrophyBlock extends WallFinalTrophyBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * The default faces north; any other facing comes from the parent's placement.
     */
    public WallAdherentTrophyBlock(BlockBehaviour.Properties properties, Supplier<BlockEntityType<FinalTrophyBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        // FACING is the parent's property object, registered by m_7926_ below.
        m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Played before the side check, so it is called on both client and server.
        level.m_5594_(player, pos, SoundEvents.f_12227_, SoundSource.BLOCKS, 1.0F, 1.0F);

        // Sent from the server so every nearby client sees them.
        if (!level.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel) level;
            // 18 particles, each within half a block of the centre on every axis.
            for (int i = 0; i < 18; i++) {
                // Worked example: at block x -3 the centre is -2.5, so particleX lands between
                // -3.0 and -2.0; y and z work the same way.
                double particleX = pos.m_123341_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                double particleY = pos.m_123342_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                double particleZ = pos.m_123343_() + 0.5D + (level.m_213780_().m_188500_() - 0.5D);
                // One particle per call at its own random point, so the loop gives 18 scattered
                // points.
                serverLevel.m_8767_(TFParticleType.ANNIHILATE.get(), particleX, particleY, particleZ, 1, 0.0D, 0.05D, 0.0D, 0);
            }
        }

        // The same result is returned for any hand or hit; only the side changes it.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * Registers FACING; the parent adds no property of its own.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // With FACING as the only property the block has four states, one per horizontal
        // direction.
        builder.m_61104_(FACING);
        super.m_7926_(builder);
    }
}
