package show.twilight.finale.init;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityType;

import show.twilight.finale.block.entity.AdherentSpawnerBlockEntity;

import twilightforest.block.entity.spawner.BossSpawnerBlockEntity;

/**
 * The bosses a FinaleBossSpawnerBlock can spawn. Each carries the spawner block entity it makes
 * and that block entity's registered type, which the block's ticker checks.
 */
public enum ModBossVariant {
    /**
     * The lambda delays reading the block entity type until getBlockEntityType runs.
     */
    ADHERENT(AdherentSpawnerBlockEntity::new, () -> ModBlocks.ADHERENT_SPAWNER.get());

    private final BlockEntityType.BlockEntitySupplier<? extends BossSpawnerBlockEntity<?>> factory;
    /**
     * A supplier, because the type is registered after the block that names this variant.
     */
    private final Supplier<? extends BlockEntityType<? extends BossSpawnerBlockEntity<?>>> blockEntityType;

    ModBossVariant(BlockEntityType.BlockEntitySupplier<? extends BossSpawnerBlockEntity<?>> factory, Supplier<? extends BlockEntityType<? extends BossSpawnerBlockEntity<?>>> blockEntityType) {
        this.factory = factory;
        this.blockEntityType = blockEntityType;
    }

    public BlockEntityType.BlockEntitySupplier<? extends BossSpawnerBlockEntity<?>> getFactory() {
        return factory;
    }

    /**
     * Each call reads the supplier, so this must not run before registration is done.
     */
    public BlockEntityType<? extends BossSpawnerBlockEntity<?>> getBlockEntityType() {
        return blockEntityType.get();
    }
}
