// Stand-in for Curios' mod class: puts Curios' handlers on the Forge bus and its render layer on the player renderers.
package top.theillusivec4.curios;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import top.theillusivec4.curios.client.render.CuriosLayer;
import top.theillusivec4.curios.common.CuriosEventHandler;

@Mod(Curios.MODID)
public class Curios {
	public static final String MODID = "curios";

	/**
	 * Hooks up only the death and clone handlers and the render layer, while Curios' own mod class
	 * also sets up its slots, networking and config.
	 */
	public Curios(FMLJavaModLoadingContext context) {
		MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, LivingDeathEvent.class, CuriosEventHandler::onDeath);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, PlayerEvent.Clone.class, CuriosEventHandler::onClone);
		context.getModEventBus().addListener(Curios::addLayers);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void addLayers(EntityRenderersEvent.AddLayers event) {
		for (String skin : event.getSkins()) {
			LivingEntityRenderer renderer = event.getSkin(skin);
			renderer.m_115326_(new CuriosLayer<>(renderer));
		}
	}
}
