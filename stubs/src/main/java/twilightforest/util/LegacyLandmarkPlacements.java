// Stand-in for Twilight Forest's twilightforest.util.LegacyLandmarkPlacements: which landmark a block column belongs to.
package twilightforest.util;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import twilightforest.init.TFLandmark;
import twilightforest.world.components.structures.util.ProgressionStructure;

public class LegacyLandmarkPlacements {

	@Nullable
	public static TFLandmark pickLandmarkAtBlock(int x, int z, ServerLevel level) {
		for (StructureStart start : level.structureStarts) {
			if (start.m_226861_() instanceof ProgressionStructure structure) {
				BoundingBox box = start.m_73601_();
				if (x >= box.m_162395_() && x <= box.maxX() && z >= box.m_162398_() && z <= box.maxZ()) {
					return structure.getLandmark();
				}
			}
		}
		return null;
	}
}
