// Stand-in for Twilight Forest's twilightforest.world.components.structures.finalcastle.FinalCastleDungeonForgeRoomComponent: the dungeon's boss (forge) room, here its space cleared to air.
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

import twilightforest.init.TFStructurePieceTypes;
import twilightforest.world.components.structures.TFStructureComponentOld;

public class FinalCastleDungeonForgeRoomComponent extends TFStructureComponentOld {
	private static final int WIDTH = 51;
	private static final int HEIGHT = 16;
	private static final int DEPTH = 51;

	public FinalCastleDungeonForgeRoomComponent(CompoundTag nbt) {
		super(TFStructurePieceTypes.TFFCDunBoR, nbt);
	}

	public FinalCastleDungeonForgeRoomComponent(int genDepth, int x, int y, int z, Direction direction) {
		super(TFStructurePieceTypes.TFFCDunBoR, genDepth, BoundingBox.orientBox(x, y, z, -25, 0, 0, WIDTH, HEIGHT, DEPTH, direction));
		this.setOrientation(direction);
	}

	@Override
	public void postProcess(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
		BlockState air = Blocks.f_50016_.m_49966_();
		this.m_73441_(level, box, 0, 0, 0, WIDTH - 1, HEIGHT - 1, DEPTH - 1, air, air, false);
	}
}
