/*
 * Binds each mod entity type to its renderer when the client mod bus fires the renderer
 * registration event. Most bindings use a constructor reference that takes only the context. The
 * wraith binding is a lambda that builds its model from the Twilight Forest wraith layer and also
 * passes a float of 0.5.
 */
package show.twilight.finale.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import show.twilight.finale.client.model.LoyalWraithModel;
import show.twilight.finale.client.renderer.AdherentHighPriestRenderer;
import show.twilight.finale.client.renderer.AnnihilationHandRenderer;
import show.twilight.finale.client.renderer.CastleGuardianRenderer;
import show.twilight.finale.client.renderer.LoyalWraithRenderer;
import show.twilight.finale.client.renderer.TheTwilightHierophantRenderer;

import twilightforest.client.model.TFModelLayers;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD, value= Dist.CLIENT)
public class ModRenderer {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event){
		// Each ModEntity field is a registry object whose get() resolves the registered entity
		// type, so entity registration must be complete before this event runs.
		event.registerEntityRenderer(ModEntity.ADHERENT_HIGH_PRIEST.get(), AdherentHighPriestRenderer::new);
		event.registerEntityRenderer(ModEntity.CASTLE_GUARDIAN.get(), CastleGuardianRenderer::new);
		event.registerEntityRenderer(ModEntity.THE_TWILIGHT_HIEROPHANT.get(), TheTwilightHierophantRenderer::new);
		// A new LoyalWraithModel is built each time this factory runs, using the context to look
		// up the model part stored under TFModelLayers.WRAITH.
		event.registerEntityRenderer(ModEntity.LOYAL_WRAITH.get(), context ->
				new LoyalWraithRenderer(context, new LoyalWraithModel(context.m_174023_(TFModelLayers.WRAITH)), 0.5f));

		event.registerEntityRenderer(ModEntity.ANNIHILATION_HAND.get(), AnnihilationHandRenderer::new);
	}
}
