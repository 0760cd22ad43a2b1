// Stand-in for Twilight Forest's twilightforest.world.components.structures.util.ProgressionStructure: a structure that is one of the progression landmarks.
package twilightforest.world.components.structures.util;

import net.minecraft.world.level.levelgen.structure.Structure;

import twilightforest.init.TFLandmark;

public abstract class ProgressionStructure extends Structure {
	private final TFLandmark landmark;

	protected ProgressionStructure(TFLandmark landmark) {
		this.landmark = landmark;
	}

	public TFLandmark getLandmark() {
		return landmark;
	}
}
