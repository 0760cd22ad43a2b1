/*
 * Declares four trophy variants under the hadean_breathe namespace and registers them. Each
 * variant has a floor block, a wall block, one block entity type shared by both blocks, and an
 * item tied to both blocks. The entries are deferred: every supplier runs only when Forge fires
 * its registry events, after register has attached the three registers to the mod bus. Block
 * entity types and items call get() on blocks inside their suppliers, so they depend on blocks
 * being registered first.
 */
package show.twilight.finale.compat.hadean;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import show.twilight.finale.block.FloorDuckTrophyBlock;
import show.twilight.finale.block.FloorHadeanTrophyBlock;
import show.twilight.finale.block.WallDuckTrophyBlock;
import show.twilight.finale.block.WallHadeanTrophyBlock;
import show.twilight.finale.block.entity.FinalTrophyBlockEntity;
import show.twilight.finale.item.DuckTrophyItem;
import show.twilight.finale.item.HadeanTrophyItem;

import vzling.hadean.breathe.HadeanBreatheMod;

public class ModHadeanBlockCompat {

    /**
     * All three registers use the hadean_breathe namespace, so each id below becomes
     * hadean_breathe:<name>. The same name can appear for a block, a block entity type and an item
     * because each register targets a different registry.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "hadean_breathe");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "hadean_breathe");
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "hadean_breathe");

    // Block entity types are declared further down, so they are referenced by qualified name here.
    public static final RegistryObject<FloorHadeanTrophyBlock> HADEAN_ENFORCER_TROPHY_BLOCK = BLOCKS.register("hadean_enforcer_trophy",
            () -> new FloorHadeanTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.HADEAN_ENFORCER_TROPHY_ENTITY));
    /**
     * Each block receives its block entity type as a RegistryObject and not through get(). Block
     * entity types are registered after blocks, so calling get() inside this supplier would fail.
     */
    public static final RegistryObject<FloorHadeanTrophyBlock> HADEAN_BLASTER_TROPHY_BLOCK = BLOCKS.register("hadean_blaster_trophy",
            () -> new FloorHadeanTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.HADEAN_BLASTER_TROPHY_ENTITY));
    public static final RegistryObject<FloorHadeanTrophyBlock> HADEAN_SMASHER_TROPHY_BLOCK = BLOCKS.register("hadean_smasher_trophy",
            () -> new FloorHadeanTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.HADEAN_SMASHER_TROPHY_ENTITY));
    /**
     * The duck variant has its own floor and wall block classes but uses the same properties chain
     * as the three hadean trophies.
     */
    public static final RegistryObject<FloorDuckTrophyBlock> DUCK_ENFORCER_TROPHY_BLOCK = BLOCKS.register("duck_enforcer_trophy",
            () -> new FloorDuckTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.DUCK_ENFORCER_TROPHY_ENTITY));

    /**
     * Each wall block reuses the block entity type of its floor counterpart, so a trophy on a wall
     * and one on the floor create the same kind of block entity.
     */
    public static final RegistryObject<WallHadeanTrophyBlock> HADEAN_ENFORCER_WALL_TROPHY_BLOCK = BLOCKS.register("hadean_enforcer_wall_trophy",
            () -> new WallHadeanTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.HADEAN_ENFORCER_TROPHY_ENTITY));
    public static final RegistryObject<WallHadeanTrophyBlock> HADEAN_BLASTER_WALL_TROPHY_BLOCK = BLOCKS.register("hadean_blaster_wall_trophy",
            () -> new WallHadeanTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.HADEAN_BLASTER_TROPHY_ENTITY));
    public static final RegistryObject<WallHadeanTrophyBlock> HADEAN_SMASHER_WALL_TROPHY_BLOCK = BLOCKS.register("hadean_smasher_wall_trophy",
            () -> new WallHadeanTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.HADEAN_SMASHER_TROPHY_ENTITY));
    public static final RegistryObject<WallDuckTrophyBlock> DUCK_ENFORCER_WALL_TROPHY_BLOCK = BLOCKS.register("duck_enforcer_wall_trophy",
            () -> new WallDuckTrophyBlock(BlockBehaviour.Properties.m_284310_().m_60966_(), ModHadeanBlockCompat.DUCK_ENFORCER_TROPHY_ENTITY));

    /**
     * Each type is built from one FinalTrophyBlockEntity factory method, which fixes the variant,
     * and lists both its floor and wall block as valid hosts. Those get() calls need the blocks to
     * be registered already.
     */
    public static final RegistryObject<BlockEntityType<FinalTrophyBlockEntity>> HADEAN_ENFORCER_TROPHY_ENTITY =
            BLOCK_ENTITIES.register("hadean_enforcer_trophy", () -> BlockEntityType.Builder.m_155273_(FinalTrophyBlockEntity::enforcer, HADEAN_ENFORCER_TROPHY_BLOCK.get(), HADEAN_ENFORCER_WALL_TROPHY_BLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FinalTrophyBlockEntity>> HADEAN_BLASTER_TROPHY_ENTITY =
            BLOCK_ENTITIES.register("hadean_blaster_trophy", () -> BlockEntityType.Builder.m_155273_(FinalTrophyBlockEntity::blaster, HADEAN_BLASTER_TROPHY_BLOCK.get(), HADEAN_BLASTER_WALL_TROPHY_BLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FinalTrophyBlockEntity>> HADEAN_SMASHER_TROPHY_ENTITY =
            BLOCK_ENTITIES.register("hadean_smasher_trophy", () -> BlockEntityType.Builder.m_155273_(FinalTrophyBlockEntity::smasher, HADEAN_SMASHER_TROPHY_BLOCK.get(), HADEAN_SMASHER_WALL_TROPHY_BLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FinalTrophyBlockEntity>> DUCK_ENFORCER_TROPHY_ENTITY =
            BLOCK_ENTITIES.register("duck_enforcer_trophy", () -> BlockEntityType.Builder.m_155273_(FinalTrophyBlockEntity::duckenforcer, DUCK_ENFORCER_TROPHY_BLOCK.get(), DUCK_ENFORCER_WALL_TROPHY_BLOCK.get()).m_58966_(null));

    /**
     * Each item is built from both its floor block and its wall block, and all four items share
     * properties with HadeanBreatheMod.FIRE passed to m_41497_. HadeanRenderCompat and
     * HadeanClientCompat read these item fields.
     */
    public static final RegistryObject<HadeanTrophyItem> HADEAN_ENFORCER_TROPHY = ITEMS.register("hadean_enforcer_trophy", () -> new HadeanTrophyItem(HADEAN_ENFORCER_TROPHY_BLOCK.get(), HADEAN_ENFORCER_WALL_TROPHY_BLOCK.get(), new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<HadeanTrophyItem> HADEAN_BLASTER_TROPHY = ITEMS.register("hadean_blaster_trophy", () -> new HadeanTrophyItem(HADEAN_BLASTER_TROPHY_BLOCK.get(), HADEAN_BLASTER_WALL_TROPHY_BLOCK.get(), new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));
    public static final RegistryObject<HadeanTrophyItem> HADEAN_SMASHER_TROPHY = ITEMS.register("hadean_smasher_trophy", () -> new HadeanTrophyItem(HADEAN_SMASHER_TROPHY_BLOCK.get(), HADEAN_SMASHER_WALL_TROPHY_BLOCK.get(), new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));
    /**
     * The duck item uses DuckTrophyItem in place of HadeanTrophyItem; its arguments follow the
     * same pattern.
     */
    public static final RegistryObject<DuckTrophyItem> DUCK_ENFORCER_TROPHY = ITEMS.register("duck_enforcer_trophy", () -> new DuckTrophyItem(DUCK_ENFORCER_TROPHY_BLOCK.get(), DUCK_ENFORCER_WALL_TROPHY_BLOCK.get(), new Item.Properties().m_41497_(HadeanBreatheMod.FIRE)));

    /**
     * Call this once with the mod event bus, before the registry events fire. Without this call
     * none of the entries above is created, and every get() on them fails.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        BLOCK_ENTITIES.register(bus);
        ITEMS.register(bus);
    }
}
