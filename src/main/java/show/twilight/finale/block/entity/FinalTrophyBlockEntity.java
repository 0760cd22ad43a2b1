/*
 * Block entity shared by the trophy blocks, holding no state of its own. Five static factories
 * each take a position and a state and choose one registered type, one from ModBlocks and four
 * from ModHadeanBlockCompat. Each factory's signature has the (BlockPos, BlockState) shape, so it
 * can be passed as a method reference wherever such a function is expected.
 */
package show.twilight.finale.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import show.twilight.finale.compat.hadean.ModHadeanBlockCompat;
import show.twilight.finale.init.ModBlocks;

public class FinalTrophyBlockEntity extends BlockEntity {
    /**
     * Every factory calls get() on its registry object at the moment a block entity is created,
     * not when the class loads.
     */
    public static FinalTrophyBlockEntity adherent(BlockPos pos, BlockState state) {
        return new FinalTrophyBlockEntity(ModBlocks.ADHERENT_TROPHY_ENTITY.get(), pos, state);
    }

    public static FinalTrophyBlockEntity enforcer(BlockPos pos, BlockState state) {
        return new FinalTrophyBlockEntity(ModHadeanBlockCompat.HADEAN_ENFORCER_TROPHY_ENTITY.get(), pos, state);
    }

    public static FinalTrophyBlockEntity blaster(BlockPos pos, BlockState state) {
        return new FinalTrophyBlockEntity(ModHadeanBlockCompat.HADEAN_BLASTER_TROPHY_ENTITY.get(), pos, state);
    }

    public static FinalTrophyBlockEntity smasher(BlockPos pos, BlockState state) {
        return new FinalTrophyBlockEntity(ModHadeanBlockCompat.HADEAN_SMASHER_TROPHY_ENTITY.get(), pos, state);
    }

    public static FinalTrophyBlockEntity duckenforcer(BlockPos pos, BlockState state) {
        return new FinalTrophyBlockEntity(ModHadeanBlockCompat.DUCK_ENFORCER_TROPHY_ENTITY.get(), pos, state);
    }


    /**
     * Only forwards to BlockEntity. The type is the only thing that differs between the factories'
     * results.
     */
    public FinalTrophyBlockEntity(BlockEntityType<FinalTrophyBlockEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);

    }
}
