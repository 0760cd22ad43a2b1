// Stand-in for Twilight Forest's twilightforest.world.components.structures.type.FinalCastleStructure: the final castle landmark.
package twilightforest.world.components.structures.type;

import twilightforest.init.TFLandmark;
import twilightforest.world.components.structures.util.ProgressionStructure;

/**
 * Only records its landmark here, while Twilight Forest's final castle also lays out the castle's
 * pieces when the structure is generated.
 */
public class FinalCastleStructure extends ProgressionStructure {

	public FinalCastleStructure() {
		super(TFLandmark.FINAL_CASTLE);
	}
}
