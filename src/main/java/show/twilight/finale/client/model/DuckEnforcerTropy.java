package show.twilight.finale.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;

/**
 * Trophy head model for the duck enforcer, built as the hadean enforcer's (createHead is shared).
 * LAYER_LOCATION is the location its renderer bakes (ModModelLayers.DUCKENFORCER).
 */
public class DuckEnforcerTropy extends HadeanEnforcerTropy {
    /**
     * This has its own location but takes the inherited 128 by 128 head mesh.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "duck_enforcer"), "head");

    /**
     * The head lookup is inherited, so the baked root needs a "head" child.
     */
    public DuckEnforcerTropy(ModelPart root) {
        super(root);
    }
}
