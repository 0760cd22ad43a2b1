/*
 * Sets up the mod's block and block entity type registries under the twilightforest_finale
 * namespace, with each entry created by a supplier that runs only when its registry fires. The
 * floor and wall trophy blocks and their shared block entity type refer to one another. Each
 * block's supplier names the type field, and the type's supplier calls get() on both blocks, so it
 * relies on blocks being registered before block entity types. The boss spawner block is bound to
 * the adherent boss variant and to its own spawner block entity type.
 */
package show.twilight.finale.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import show.twilight.finale.block.FinaleBossSpawnerBlock;
import show.twilight.finale.block.FloorAdherentTrophyBlock;
import show.twilight.finale.block.WallAdherentTrophyBlock;
import show.twilight.finale.block.entity.AdherentSpawnerBlockEntity;
import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "twilightforest_finale");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "twilightforest_finale");

    /**
     * The entity type field is reached through ModBlocks because it is declared further down. The
     * lambda body reads it only when the block is created, after every static field here is set.
     */
    public static final RegistryObject<FloorAdherentTrophyBlock> ADHERENT_TROPHY_BLOCK = BLOCKS.register("adherent_trophy",
            () -> new FloorAdherentTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModBlocks.ADHERENT_TROPHY_ENTITY));

    public static final RegistryObject<WallAdherentTrophyBlock> ADHERENT_WALL_TROPHY_BLOCK = BLOCKS.register("adherent_wall_trophy",
            () -> new WallAdherentTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModBlocks.ADHERENT_TROPHY_ENTITY));

    /**
     * One type covers both trophy blocks, so the entity of either block comes from the
     * FinalTrophyBlockEntity::adherent factory.
     */
    public static final RegistryObject<BlockEntityType<FinalTrophyBlockEntity>> ADHERENT_TROPHY_ENTITY = BLOCK_ENTITIES.register("adherent_trophy",
            () -> BlockEntityType.Builder.m_155273_(FinalTrophyBlockEntity::adherent, new Block[]{ADHERENT_TROPHY_BLOCK.get(), ADHERENT_WALL_TROPHY_BLOCK.get()}).m_58966_(null));

    /**
     * Passes ModBossVariant.ADHERENT, binding this spawner block to the adherent boss. The spawner
     * block entity type below lists this block as its only valid block.
     */
    public static final RegistryObject<FinaleBossSpawnerBlock> ADHERENT_BOSS_SPAWNER = BLOCKS.register("adherent_boss_spawner",
            () -> new FinaleBossSpawnerBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_222994_().m_60955_().m_60913_(-1.0F, 3.6000008E06F), ModBossVariant.ADHERENT));
    public static final RegistryObject<BlockEntityType<AdherentSpawnerBlockEntity>> ADHERENT_SPAWNER = BLOCK_ENTITIES.register("adherent_spawner",
            () -> BlockEntityType.Builder.m_155273_(AdherentSpawnerBlockEntity::new, new Block[]{ADHERENT_BOSS_SPAWNER.get()}).m_58966_(null));
}
