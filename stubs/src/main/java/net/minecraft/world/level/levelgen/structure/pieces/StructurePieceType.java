// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType: loads a piece of one kind from its NBT.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

@FunctionalInterface
public interface StructurePieceType {
	/**
	 * Takes only the tag here; Minecraft's also takes a serialization context.
	 */
	StructurePiece load(CompoundTag tag);
}
