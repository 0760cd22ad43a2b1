// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: a saved block layout placed into a level mirrored, rotated and clipped.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructureTemplate {
	private final List<BlockInfo> blocks = new ArrayList<>();
	private Vec3i size = Vec3i.ZERO;

	public void setLayout(Vec3i size, List<BlockInfo> blocks) {
		this.size = size;
		this.blocks.clear();
		this.blocks.addAll(blocks);
	}

	/**
	 * Each stored state is mirrored, rotated and written as it is. The game's placement also runs
	 * processors and handles fluids, block entities and entities, which this stub does not, and
	 * this stub never reads the pivot argument.
	 */
	public boolean m_230328_(ServerLevelAccessor level, BlockPos offset, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (blocks.isEmpty()) {
			return false;
		}
		BoundingBox box = settings.getBoundingBox();
		for (BlockInfo info : blocks) {
			BlockPos pos = transform(info.pos(), settings.getMirror(), settings.getRotation(), settings.getRotationPivot()).m_121955_(offset);
			if (box == null || box.m_71051_(pos)) {
				BlockState state = info.state().m_60715_(settings.getMirror()).m_60717_(settings.getRotation());
				level.m_7731_(pos, state, flags);
			}
		}
		return true;
	}

	public BlockPos m_74583_(BlockPos pos, Mirror mirror, Rotation rotation) {
		int sizeX = size.m_123341_() - 1;
		int sizeZ = size.m_123343_() - 1;
		int mx = mirror == Mirror.FRONT_BACK ? sizeX : 0;
		int mz = mirror == Mirror.LEFT_RIGHT ? sizeZ : 0;
		return switch (rotation) {
			case COUNTERCLOCKWISE_90 -> pos.m_7918_(mz, 0, sizeX - mx);
			case CLOCKWISE_90 -> pos.m_7918_(sizeZ - mz, 0, mx);
			case CLOCKWISE_180 -> pos.m_7918_(sizeX - mx, 0, sizeZ - mz);
			case NONE -> pos.m_7918_(mx, 0, mz);
		};
	}

	public static BlockPos transform(BlockPos pos, Mirror mirror, Rotation rotation, BlockPos pivot) {
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		boolean mirrored = true;
		switch (mirror) {
			case LEFT_RIGHT -> z = -z;
			case FRONT_BACK -> x = -x;
			default -> mirrored = false;
		}
		int px = pivot.m_123341_();
		int pz = pivot.m_123343_();
		return switch (rotation) {
			case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, y, px + pz - x);
			case CLOCKWISE_90 -> new BlockPos(px + pz - z, y, pz - px + x);
			case CLOCKWISE_180 -> new BlockPos(px + px - x, y, pz + pz - z);
			default -> mirrored ? new BlockPos(x, y, z) : pos;
		};
	}

	public record BlockInfo(BlockPos pos, BlockState state) {
	}
}
