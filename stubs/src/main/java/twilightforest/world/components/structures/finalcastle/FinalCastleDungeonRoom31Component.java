// Stand-in for Twilight Forest's twilightforest.world.components.structures.finalcastle.FinalCastleDungeonRoom31Component: a 31-wide dungeon room.
package twilightforest.world.components.structures.finalcastle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import twilightforest.init.TFBlocks;
import twilightforest.world.components.structures.TFStructureComponentOld;

public class FinalCastleDungeonRoom31Component extends TFStructureComponentOld {
	protected static final int SIZE = 31;
	protected static final int HEIGHT = 8;

	protected FinalCastleDungeonRoom31Component(StructurePieceType type, CompoundTag nbt) {
		super(type, nbt);
	}

	protected FinalCastleDungeonRoom31Component(StructurePieceType type, int genDepth, int x, int y, int z, Direction direction) {
		super(type, genDepth, new BoundingBox(x - SIZE / 2, y, z - SIZE / 2, x + SIZE / 2, y + HEIGHT - 1, z + SIZE / 2));
		this.setOrientation(direction);
	}

	@Override
	public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
		BlockState brick = TFBlocks.CASTLE_BRICK.get().m_49966_();
		this.m_73441_(level, box, 0, 0, 0, SIZE - 1, HEIGHT - 1, SIZE - 1, brick, Blocks.f_50016_.m_49966_(), false);
	}
}
