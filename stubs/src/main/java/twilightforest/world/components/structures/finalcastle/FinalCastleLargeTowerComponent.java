// Stand-in for Twilight Forest's twilightforest.world.components.structures.finalcastle.FinalCastleLargeTowerComponent: a large castle tower, here solid brick.
package twilightforest.world.components.structures.finalcastle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import twilightforest.init.TFBlocks;
import twilightforest.init.TFStructurePieceTypes;
import twilightforest.world.components.structures.TFStructureComponentOld;

public class FinalCastleLargeTowerComponent extends TFStructureComponentOld {
	private static final int WIDTH = 13;
	private static final int HEIGHT = 48;
	private static final int DEPTH = 13;

	public FinalCastleLargeTowerComponent(CompoundTag nbt) {
		super(TFStructurePieceTypes.TFFCLaTo, nbt);
	}

	public FinalCastleLargeTowerComponent(int genDepth, int x, int y, int z, Direction direction) {
		super(TFStructurePieceTypes.TFFCLaTo, genDepth, BoundingBox.orientBox(x, y, z, 0, 0, 0, WIDTH, HEIGHT, DEPTH, direction));
		this.setOrientation(direction);
	}

	@Override
	public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
		BlockState brick = TFBlocks.CASTLE_BRICK.get().m_49966_();
		this.m_73441_(level, box, 0, 0, 0, WIDTH - 1, HEIGHT - 1, DEPTH - 1, brick, brick, false);
	}
}
