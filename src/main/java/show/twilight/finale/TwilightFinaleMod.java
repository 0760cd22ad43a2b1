/*
 * Entry point of the mod: the constructor takes the loading context and hooks up every content
 * register and event listener before the game starts. Item, entity, effect, tab, block, block
 * entity and particle registers go onto the mod event bus. A generic Entity listener for
 * capabilities goes onto the global Forge bus, and common setup later starts the network handler.
 * Curios and hadean_breathe hooks are added only when those mods are loaded, and prefix builds ids
 * in this mod's namespace.
 */
package show.twilight.finale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.Bindings;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.compat.curios.ModCuriosCompat;
import show.twilight.finale.compat.hadean.ModHadeanBlockCompat;
import show.twilight.finale.init.ModBlocks;
import show.twilight.finale.init.ModEffect;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;
import show.twilight.finale.init.ModParticle;
import show.twilight.finale.init.ModTab;
import show.twilight.finale.network.TFNetworkHandler;

@Mod(TwilightFinaleMod.MOD_ID)
public class TwilightFinaleMod {

    /**
     * Namespace shared by prefix and ARMOR_DIR.
     */
    public static final String MOD_ID = "twilightforest_finale";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Resolves to "twilightforest_finale:textures/models/armor/".
     */
    public static final String ARMOR_DIR = MOD_ID + ":textures/models/armor/";

    public TwilightFinaleMod(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        ModItem.ITEMS.register(modBus);
        ModEntity.ENTITY_TYPES.register(modBus);
        ModEffect.MOB_EFFECTS.register(modBus);
        ModTab.TABS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.BLOCK_ENTITIES.register(modBus);
        ModParticle.PARTICLE_TYPES.register(modBus);

        // Capabilities
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, ForceFieldCapabilityList::attachEntityCapability);
        // These setup listeners go on the mod bus, while the capability attach listener above goes
        // on the global Forge bus and is filtered to Entity.
        modBus.addListener(this::init);
        modBus.addListener(ForceFieldCapabilityList::registerCapabilities);

        // Compat
        if (ModList.get().isLoaded("curios")) {
            // ModCuriosCompat is only reached inside this check, so nothing in it runs without
            // curios. keepCurios goes on the Forge bus, and the renderer and layer hooks go on the
            // mod bus.
            Bindings.getForgeBus().get().addListener(ModCuriosCompat::keepCurios);
            modBus.addListener(ModCuriosCompat::registerCurioRenderers);
            modBus.addListener(ModCuriosCompat::registerCurioLayers);
        }
        // The same guard applies to hadean_breathe; that compat is handed the mod bus to register
        // against.
        if (ModList.get().isLoaded("hadean_breathe")) ModHadeanBlockCompat.register(modBus);
    }

    public void init(FMLCommonSetupEvent event) {
        // Runs when common setup fires, after the constructor has queued all registrations.
        TFNetworkHandler.init();
    }

    public static ResourceLocation prefix(String name) {
        // For example, prefix("trophy") gives twilightforest_finale:trophy.
        return new ResourceLocation(MOD_ID, name);
    }
}
