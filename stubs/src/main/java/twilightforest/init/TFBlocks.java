// Stand-in for Twilight Forest's twilightforest.init.TFBlocks: the blocks the mod names, registered under twilightforest.
package twilightforest.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TwilightForestMod;
import twilightforest.block.TFChestBlock;
import twilightforest.block.TFPortalBlock;

public class TFBlocks {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, TwilightForestMod.ID);

	/**
	 * In this stub each of these is a plain Block with default properties, so none has the
	 * behaviour Twilight Forest gives its force fields, castle door or boss spawner.
	 */
	public static final RegistryObject<Block> BLUE_FORCE_FIELD = plain("blue_force_field");
	public static final RegistryObject<Block> GREEN_FORCE_FIELD = plain("green_force_field");
	public static final RegistryObject<Block> ORANGE_FORCE_FIELD = plain("orange_force_field");
	public static final RegistryObject<Block> PINK_FORCE_FIELD = plain("pink_force_field");
	public static final RegistryObject<Block> VIOLET_FORCE_FIELD = plain("violet_force_field");

	public static final RegistryObject<Block> CASTLE_BRICK = plain("castle_brick");
	public static final RegistryObject<Block> CASTLE_ROOF_TILE = plain("castle_roof_tile");
	public static final RegistryObject<StairBlock> ENCASED_CASTLE_BRICK_STAIRS = BLOCKS.register("encased_castle_brick_stairs",
			() -> new StairBlock(() -> CASTLE_BRICK.get().m_49966_(), BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> VIOLET_CASTLE_DOOR = plain("violet_castle_door");
	public static final RegistryObject<Block> FINAL_BOSS_BOSS_SPAWNER = plain("final_boss_boss_spawner");
	public static final RegistryObject<TFPortalBlock> TWILIGHT_PORTAL = BLOCKS.register("twilight_portal", () -> new TFPortalBlock(BlockBehaviour.Properties.m_284310_()));

	public static final RegistryObject<TFChestBlock> TWILIGHT_OAK_CHEST = BLOCKS.register("twilight_oak_chest", () -> new TFChestBlock(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<TFChestBlock> CANOPY_CHEST = BLOCKS.register("canopy_chest", () -> new TFChestBlock(BlockBehaviour.Properties.m_284310_()));

	private static RegistryObject<Block> plain(String name) {
		return BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.m_284310_()));
	}
}
