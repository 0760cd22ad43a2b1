// Stand-in for Twilight Forest's twilightforest.util.LandmarkUtil: finds the landmark structure start nearest to a chunk.
package twilightforest.util;

import java.util.Comparator;
import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import twilightforest.world.components.structures.util.ProgressionStructure;

public class LandmarkUtil {

	public static Optional<StructureStart> locateNearestLandmarkStart(ServerLevel level, int chunkX, int chunkZ) {
		return level.structureStarts.stream()
				.filter(start -> start.m_226861_() instanceof ProgressionStructure)
				.min(Comparator.comparingLong(start -> distanceSquared(start.getChunkPos(), chunkX, chunkZ)));
	}

	private static long distanceSquared(ChunkPos pos, int chunkX, int chunkZ) {
		long dx = pos.x - chunkX;
		long dz = pos.z - chunkZ;
		return dx * dx + dz * dz;
	}
}
