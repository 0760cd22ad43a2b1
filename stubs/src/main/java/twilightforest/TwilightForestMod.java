// Stand-in for Twilight Forest's twilightforest.TwilightForestMod: the host mod's id helpers and its registrations.
package twilightforest;

import net.minecraft.ChatFormatting;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import twilightforest.client.TFClientEvents;
import twilightforest.client.model.TFModelLayers;
import twilightforest.events.EntityEvents;
import twilightforest.init.TFBlockEntities;
import twilightforest.init.TFBlocks;
import twilightforest.init.TFEntities;
import twilightforest.init.TFItems;
import twilightforest.init.TFParticleType;
import twilightforest.init.TFSounds;

@Mod(TwilightForestMod.ID)
public class TwilightForestMod {
	public static final String ID = "twilightforest";
	private static final String MODEL_DIR = "textures/entity/";
	private static final Rarity RARITY = Rarity.create("TWILIGHT", ChatFormatting.DARK_GREEN);

	/**
	 * Registers only six deferred registers and three listeners, while Twilight Forest's
	 * constructor sets up much more, such as its configs and network.
	 */
	public TwilightForestMod(FMLJavaModLoadingContext context) {
		IEventBus modBus = context.getModEventBus();
		TFBlocks.BLOCKS.register(modBus);
		TFBlockEntities.BLOCK_ENTITIES.register(modBus);
		TFItems.ITEMS.register(modBus);
		TFEntities.ENTITIES.register(modBus);
		TFSounds.SOUNDS.register(modBus);
		TFParticleType.PARTICLE_TYPES.register(modBus);
		MinecraftForge.EVENT_BUS.addListener(EntityEvents::alertPlayerCastleIsWIP);
		if (FMLEnvironment.dist == Dist.CLIENT) {
			modBus.addListener(TFModelLayers::registerLayers);
			MinecraftForge.EVENT_BUS.addListener(TFClientEvents::clientTick);
		}
	}

	public static ResourceLocation prefix(String name) {
		return new ResourceLocation(ID, name);
	}

	public static ResourceLocation getModelTexture(String name) {
		return new ResourceLocation(ID, MODEL_DIR + name);
	}

	public static Rarity getRarity() {
		return RARITY;
	}
}
