// Stand-in for Twilight Forest's twilightforest.world.components.structures.finalcastle.FinalCastleBossGazeboComponent: the roofed boss platform on the castle.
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

public class FinalCastleBossGazeboComponent extends TFStructureComponentOld {
	private static final int SIZE = 21;
	private static final int HEIGHT = 12;

	public FinalCastleBossGazeboComponent(CompoundTag nbt) {
		super(TFStructurePieceTypes.TFFCBoGaz, nbt);
	}

	public FinalCastleBossGazeboComponent(int genDepth, int x, int y, int z, Direction direction) {
		super(TFStructurePieceTypes.TFFCBoGaz, genDepth, BoundingBox.orientBox(x, y, z, 0, 0, 0, SIZE, HEIGHT, SIZE, direction));
		this.setOrientation(direction);
	}

	@Override
	public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
		BlockState roof = TFBlocks.CASTLE_ROOF_TILE.get().m_49966_();
		BlockState brick = TFBlocks.CASTLE_BRICK.get().m_49966_();
		int last = SIZE - 1;
		this.m_73441_(level, box, 0, HEIGHT - 1, 0, last, HEIGHT - 1, last, roof, roof, false);
		this.m_73441_(level, box, 0, 0, 0, 0, HEIGHT - 2, 0, brick, brick, false);
		this.m_73441_(level, box, last, 0, 0, last, HEIGHT - 2, 0, brick, brick, false);
		this.m_73441_(level, box, 0, 0, last, 0, HEIGHT - 2, last, brick, brick, false);
		this.m_73441_(level, box, last, 0, last, last, HEIGHT - 2, last, brick, brick, false);
	}
}
