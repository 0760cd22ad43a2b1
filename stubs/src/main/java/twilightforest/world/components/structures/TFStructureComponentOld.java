// Stand-in for Twilight Forest's twilightforest.world.components.structures.TFStructureComponentOld: a structure piece with a decorator and rotated fills.
package twilightforest.world.components.structures;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class TFStructureComponentOld extends StructurePiece {
	@Nullable
	public StructureTFDecorator deco = null;

	public TFStructureComponentOld(StructurePieceType type, CompoundTag nbt) {
		super(type, nbt);
	}

	public TFStructureComponentOld(StructurePieceType type, int genDepth, BoundingBox box) {
		super(type, genDepth, box);
	}

	public void fillBlocksRotated(WorldGenLevel level, BoundingBox sbb, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state, Rotation rotation) {
		Direction orientation = this.m_73549_();
		boolean sideways = orientation == Direction.EAST || orientation == Direction.WEST;
		BoundingBox box = this.m_73547_();
		int lastX = sideways ? box.maxZ() - box.m_162398_() : box.maxX() - box.m_162395_();
		int lastZ = sideways ? box.maxX() - box.m_162395_() : box.maxZ() - box.m_162398_();
		for (int y = minY; y <= maxY; y++) {
			for (int x = minX; x <= maxX; x++) {
				for (int z = minZ; z <= maxZ; z++) {
					int rx;
					int rz;
					switch (rotation) {
						case CLOCKWISE_90 -> {
							rx = lastZ - z;
							rz = x;
						}
						case CLOCKWISE_180 -> {
							rx = lastX - x;
							rz = lastZ - z;
						}
						case COUNTERCLOCKWISE_90 -> {
							rx = z;
							rz = lastX - x;
						}
						default -> {
							rx = x;
							rz = z;
						}
					}
					this.m_73434_(level, state, rx, y, rz, sbb);
				}
			}
		}
	}
}
