package show.twilight.finale.block;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import show.twilight.finale.init.ModBossVariant;

import twilightforest.block.entity.spawner.BossSpawnerBlockEntity;

/**
 * Boss spawner block. Its block entity comes from its variant, and its ticker is the only thing
 * that drives that block entity: with a player in range it spawns the boss and removes the block.
 */
public class FinaleBossSpawnerBlock extends BaseEntityBlock {
    /**
     * Supplies both the block entity factory and the block entity type the ticker is paired with,
     * so the two have to agree.
     */
    private final ModBossVariant bossVariant;

    public FinaleBossSpawnerBlock(BlockBehaviour.Properties properties, ModBossVariant variant) {
        super(properties);
        this.bossVariant = variant;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Must create the variant's block entity type, the one passed with the ticker below.
        return bossVariant.getFactory().create(pos, state);
    }

    /**
     * Ticks on both sides: the client shows the spawner's particles and the server spawns the boss.
     */
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Giving the method reference this type lets it be passed alongside the variant's block
        // entity type.
        BlockEntityTicker<BossSpawnerBlockEntity<?>> ticker = BossSpawnerBlockEntity::tick;
        return m_152132_(type, bossVariant.getBlockEntityType(), ticker);
    }

    /**
     * Drawn as its block model, unlike the invisible default of entity blocks.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
