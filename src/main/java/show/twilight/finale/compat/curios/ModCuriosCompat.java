package show.twilight.finale.compat.curios;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import show.twilight.finale.item.FinalTrophyItem;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curios hookups. Only touched when the curios mod is loaded, so none of its classes load without
 * it.
 */
public class ModCuriosCompat {

    /**
     * Forge bus: a dying player keeps every curio it wears instead of dropping it.
     */
    public static void keepCurios(DropRulesEvent event) {
        // Only players get the override; other entities keep the default drop rules.
        if (event.getEntity() instanceof Player) {
            // The predicate accepts every stack, so nothing worn in a curio slot drops.
            event.addOverride(stack -> true, ICurio.DropRule.ALWAYS_KEEP);
        }
    }

    /**
     * Mod bus, client setup. The mod's curio renderers (the adherent trophy, and the Hadean
     * trophies when that mod is loaded) are already registered in ModClientSetupEvent.clientSetup,
     * so nothing is registered a second time here.
     */
    public static void registerCurioRenderers(FMLClientSetupEvent event) {
    }

    /**
     * Mod bus. Curios itself puts its layer, which draws each worn curio through the renderer
     * registered for its item, on the player renderers, and the trophy head models are registered
     * in ModModelLayers, so nothing is added a second time here.
     */
    public static void registerCurioLayers(EntityRenderersEvent.AddLayers event) {
    }

    /**
     * True when a final trophy is worn in any curio slot.
     */
    public static boolean isTrophyCurioEquipped(LivingEntity entity) {
        // This stops at the first match, so several trophies still give true. The class test also
        // counts AdherentTrophyItem and DuckTrophyItem.
        return CuriosApi.getCuriosHelper().findFirstCurio(entity, stack -> stack.m_41720_() instanceof FinalTrophyItem).isPresent();
    }
}
