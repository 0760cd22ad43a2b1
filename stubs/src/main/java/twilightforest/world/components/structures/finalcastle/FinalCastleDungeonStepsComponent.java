// Stand-in for Twilight Forest's twilightforest.world.components.structures.finalcastle.FinalCastleDungeonStepsComponent: a stair going down from a dungeon room.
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
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;

import twilightforest.init.TFBlocks;
import twilightforest.init.TFStructurePieceTypes;
import twilightforest.world.components.structures.TFStructureComponentOld;

public class FinalCastleDungeonStepsComponent extends TFStructureComponentOld {
	private static final int WIDTH = 5;
	private static final int DROP = 16;
	private static final int LENGTH = 20;

	public FinalCastleDungeonStepsComponent(CompoundTag nbt) {
		super(TFStructurePieceTypes.TFFCDunSt, nbt);
	}

	public FinalCastleDungeonStepsComponent(int genDepth, int x, int y, int z, Direction direction) {
		super(TFStructurePieceTypes.TFFCDunSt, genDepth, BoundingBox.orientBox(x, y, z, -WIDTH / 2, -(DROP - 1), 0, WIDTH, DROP, LENGTH, direction));
		this.setOrientation(direction);
	}

	@Override
	public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
		BlockState brick = TFBlocks.CASTLE_BRICK.get().m_49966_();
		for (int forward = 0; forward < LENGTH; forward++) {
			int height = Math.max(0, DROP - 1 - forward);
			this.m_73441_(level, box, 0, height, forward, WIDTH - 1, height, forward, brick, brick, false);
		}
	}

	public FinalCastleDungeonForgeRoomComponent buildBossRoomUnder(StructurePieceAccessor list, RandomSource random) {
		int x = this.m_73392_(WIDTH / 2, LENGTH - 1);
		int z = this.m_73525_(WIDTH / 2, LENGTH - 1);
		int y = this.m_73547_().m_162396_() - 16;
		FinalCastleDungeonForgeRoomComponent room = new FinalCastleDungeonForgeRoomComponent(this.getGenDepth() + 1, x, y, z, this.m_73549_());
		list.m_142679_(room);
		room.m_214092_(this, list, random);
		return room;
	}
}
