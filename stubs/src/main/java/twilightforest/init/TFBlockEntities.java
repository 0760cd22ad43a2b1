// Stand-in for Twilight Forest's twilightforest.init.TFBlockEntities: the chest block entity type, registered under twilightforest.
package twilightforest.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TwilightForestMod;
import twilightforest.block.entity.TFChestBlockEntity;

public class TFBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, TwilightForestMod.ID);

	/**
	 * Only two chest blocks are valid for this type in this stub, unlike Twilight Forest, which
	 * has a chest for each of its wood types.
	 */
	public static final RegistryObject<BlockEntityType<TFChestBlockEntity>> TF_CHEST = BLOCK_ENTITIES.register("tf_chest",
			() -> BlockEntityType.Builder.m_155273_(TFChestBlockEntity::new, new Block[]{TFBlocks.TWILIGHT_OAK_CHEST.get(), TFBlocks.CANOPY_CHEST.get()}).m_58966_(null));
}
