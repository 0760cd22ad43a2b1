// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePieceAccessor: the list pieces add their children to.
package net.minecraft.world.level.levelgen.structure;

import org.jetbrains.annotations.Nullable;

public interface StructurePieceAccessor {
	void m_142679_(StructurePiece piece);

	@Nullable
	StructurePiece findCollisionPiece(BoundingBox box);
}
