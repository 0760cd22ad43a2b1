// Stand-in for Twilight Forest's twilightforest.client.model.TFModelLayers: the wraith layer and its definition.
package twilightforest.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

import twilightforest.TwilightForestMod;

public class TFModelLayers {
	public static final ModelLayerLocation WRAITH = new ModelLayerLocation(TwilightForestMod.prefix("wraith"), "main");

	public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(WRAITH, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 32));
	}
}
