/*
 * Declares model-layer locations for trophy heads and, on the client mod event bus, registers the
 * layer definitions that build each model's geometry when the game collects them. The handler
 * pairs a layer location held on each model class with a factory for that model. A renderer can
 * only bake a layer whose location was registered this way. The Hierophant model gets six layers:
 * four body variants from one factory, driven by a slim flag and a float, plus two armour layers
 * built by this class's own factories.
 */
package show.twilight.finale.init;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import show.twilight.finale.client.model.AdherentHighPriestModel;
import show.twilight.finale.client.model.AdherentHighPriestTrophy;
import show.twilight.finale.client.model.AnnihilationHandModel;
import show.twilight.finale.client.model.CastleGuardianModel;
import show.twilight.finale.client.model.DuckEnforcerTropy;
import show.twilight.finale.client.model.HadeanBlasterTropy;
import show.twilight.finale.client.model.HadeanEnforcerTropy;
import show.twilight.finale.client.model.HadeanSmasherTropy;
import show.twilight.finale.client.model.TheTwilightHierophantModel;

@Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD, value= Dist.CLIENT)
public class ModModelLayers {

	/**
	 * Each location joins a resource location in the twilightforest_finale namespace with a layer
	 * name, so entries that share the layer name "head" are told apart by their id alone.
	 */
	public static final ModelLayerLocation ADHERENT = register("adherent_high_priest", "head");

	public static final ModelLayerLocation ENFORCER = register("hadean_enforcer", "head");
	public static final ModelLayerLocation BLASTER = register("hadean_blaster", "head");
	public static final ModelLayerLocation SMASHER = register("hadean_smasher", "head");

	public static final ModelLayerLocation DUCKENFORCER = register("duck_enforcer", "head");

	/**
	 * Builds the location from the fixed namespace plus the id; for example,
	 * register("hadean_blaster", "head") gives twilightforest_finale:hadean_blaster with layer
	 * "head".
	 */
	private static ModelLayerLocation register(String id, String layer) {
		return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", id), layer);
	}

	/**
	 * The one-argument form defaults the layer name to "main".
	 */
	private static ModelLayerLocation register(String id) {
		return register(id, "main");
	}

	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event){
		// Trophy layers use each class's createHead factory, while full entity models below use
		// createBodyLayer; the factories are passed as references and run when the event collects
		// definitions.
		event.registerLayerDefinition(AdherentHighPriestTrophy.LAYER_LOCATION, AdherentHighPriestTrophy::createHead);
		event.registerLayerDefinition(HadeanEnforcerTropy.LAYER_LOCATION, HadeanEnforcerTropy::createHead);
		event.registerLayerDefinition(HadeanBlasterTropy.LAYER_LOCATION, HadeanBlasterTropy::createHead);
		event.registerLayerDefinition(HadeanSmasherTropy.LAYER_LOCATION, HadeanSmasherTropy::createHead);
		event.registerLayerDefinition(DuckEnforcerTropy.LAYER_LOCATION, DuckEnforcerTropy::createHead);

		event.registerLayerDefinition(AdherentHighPriestModel.LAYER_LOCATION, AdherentHighPriestModel::createBodyLayer);
		event.registerLayerDefinition(CastleGuardianModel.LAYER_LOCATION, CastleGuardianModel::createBodyLayer);
		event.registerLayerDefinition(AnnihilationHandModel.LAYER_LOCATION, AnnihilationHandModel::createBodyLayer);
		// Lambdas are needed because this factory takes arguments: the flag is false or true and
		// the float is 0 or 0.5, giving four distinct definitions across the four Hierophant
		// locations.
		event.registerLayerDefinition(TheTwilightHierophantModel.LAYER_LOCATION, () -> TheTwilightHierophantModel.createBodyLayer(false, 0));
		event.registerLayerDefinition(TheTwilightHierophantModel.LAYER_LOCATION_SLIM, () -> TheTwilightHierophantModel.createBodyLayer(true, 0));
		event.registerLayerDefinition(TheTwilightHierophantModel.LAYER_LOCATION_OUTER, () -> TheTwilightHierophantModel.createBodyLayer(false, 0.5f));
		event.registerLayerDefinition(TheTwilightHierophantModel.LAYER_LOCATION_OUTER_SLIM, () -> TheTwilightHierophantModel.createBodyLayer(true, 0.5f));
		event.registerLayerDefinition(TheTwilightHierophantModel.LAYER_LOCATION_O, ModModelLayers::createOuterArmourLayer);
		event.registerLayerDefinition(TheTwilightHierophantModel.LAYER_LOCATION_I, ModModelLayers::createInnerArmourLayer);
	}

	/**
	 * Both armour factories build a humanoid mesh with texture size 64 by 32. They differ only in
	 * the LayerDefinitions constant passed to the mesh builder.
	 */
	public static LayerDefinition createInnerArmourLayer() {
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(LayerDefinitions.f_171107_, 0), 64, 32);
	}

	public static LayerDefinition createOuterArmourLayer() {
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(LayerDefinitions.f_171106_, 0), 64, 32);
	}
}
