// Stand-in for Minecraft's net.minecraft.world.level.ChunkPos: a 16x16 column's coordinates.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
	public final int x;
	public final int z;

	public ChunkPos(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public ChunkPos(BlockPos pos) {
		this(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ChunkPos chunk && chunk.x == x && chunk.z == z;
	}

	@Override
	public int hashCode() {
		// This is a plain 31 * x + z hash, where Minecraft's ChunkPos mixes both coordinates with
		// fixed multipliers.
		return 31 * x + z;
	}

	@Override
	public String toString() {
		return "[" + x + ", " + z + "]";
	}
}
