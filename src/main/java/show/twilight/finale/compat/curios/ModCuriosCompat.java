package show.twilight.finale.compat.curios;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import show.twilight.finale.item.FinalTrophyItem;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.client.render.CuriosLayer;

/**
 * Curios hookups. Only touched when the curios mod is loaded, so none of its classes load without
 * it.
 */
public class ModCuriosCompat {

    /**
     * Forge bus: a dying player keeps every curio it wears instead of dropping it.
     */
    public static void keepCurios(DropRulesEvent event) {
        if (event.getEntity() instanceof Player) {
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
     * Mod bus: gives each player skin renderer the curios layer, which draws every worn curio
     * through the renderer registered for its item.
     */
    public static void registerCurioLayers(EntityRenderersEvent.AddLayers event) {
        for (String skinType : event.getSkins()) {
            LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer = event.getSkin(skinType);
            if (renderer != null) {
                renderer.m_115326_(new CuriosLayer<>(renderer));
            }
        }
    }

    /**
     * True when a final trophy is worn in any curio slot.
     */
    public static boolean isTrophyCurioEquipped(LivingEntity entity) {
        return CuriosApi.getCuriosHelper().findFirstCurio(entity, stack -> stack.m_41720_() instanceof FinalTrophyItem).isPresent();
    }
}
