// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructureStart: one generated structure, its pieces and their joint box.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class StructureStart {
	private final Structure structure;
	private final ChunkPos chunkPos;
	private final List<StructurePiece> pieces;

	public StructureStart(Structure structure, ChunkPos chunkPos, List<StructurePiece> pieces) {
		this.structure = structure;
		this.chunkPos = chunkPos;
		this.pieces = List.copyOf(pieces);
	}

	/**
	 * Unlike the game, this stub builds the box again on every call and does not widen it for the
	 * structure's terrain adaptation.
	 */
	public BoundingBox m_73601_() {
		if (pieces.isEmpty()) {
			throw new IllegalStateException("Structure start at " + chunkPos + " has no pieces");
		}
		BoundingBox first = pieces.get(0).m_73547_();
		BoundingBox box = new BoundingBox(first.m_162395_(), first.m_162396_(), first.m_162398_(), first.maxX(), first.maxY(), first.maxZ());
		for (StructurePiece piece : pieces) {
			box.encapsulate(piece.m_73547_());
		}
		return box;
	}

	public Structure m_226861_() {
		return structure;
	}

	public ChunkPos getChunkPos() {
		return chunkPos;
	}
}
