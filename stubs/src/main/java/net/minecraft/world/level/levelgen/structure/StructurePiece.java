// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.StructurePiece: a piece of a structure that writes blocks in its own rotated, mirrored coordinates.
package net.minecraft.world.level.levelgen.structure;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
	protected final StructurePieceType type;
	protected int genDepth;
	protected BoundingBox boundingBox;
	@Nullable
	private Direction orientation;
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;

	protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
		this.type = type;
		this.genDepth = genDepth;
		this.boundingBox = boundingBox;
	}

	/**
	 * A BB array that does not hold six ints gives a zero box in this stub, unlike the game, which
	 * throws on a bounding box it cannot parse.
	 */
	public StructurePiece(StructurePieceType type, CompoundTag tag) {
		this(type, tag.m_128451_("GD"), boxFrom(tag.m_128465_("BB")));
		int orientation = tag.m_128451_("O");
		this.setOrientation(orientation == -1 ? null : Direction.m_122407_(orientation));
	}

	private static BoundingBox boxFrom(int[] bb) {
		return bb.length == 6 ? new BoundingBox(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]) : new BoundingBox(0, 0, 0, 0, 0, 0);
	}

	public void addChildren(StructurePiece start, StructurePieceAccessor pieces, RandomSource random) {
	}

	public void m_214092_(StructurePiece start, StructurePieceAccessor pieces, RandomSource random) {
		addChildren(start, pieces, random);
	}

	public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);

	public BoundingBox m_73547_() {
		return boundingBox;
	}

	public int getGenDepth() {
		return genDepth;
	}

	public StructurePieceType getType() {
		return type;
	}

	@Nullable
	public Direction m_73549_() {
		return orientation;
	}

	public Mirror getMirror() {
		return mirror;
	}

	public Rotation getRotation() {
		return rotation;
	}

	public void setOrientation(@Nullable Direction orientation) {
		this.orientation = orientation;
		if (orientation == null) {
			this.rotation = Rotation.NONE;
			this.mirror = Mirror.NONE;
		} else {
			switch (orientation) {
				case SOUTH -> {
					this.mirror = Mirror.LEFT_RIGHT;
					this.rotation = Rotation.NONE;
				}
				case WEST -> {
					this.mirror = Mirror.LEFT_RIGHT;
					this.rotation = Rotation.CLOCKWISE_90;
				}
				case EAST -> {
					this.mirror = Mirror.NONE;
					this.rotation = Rotation.CLOCKWISE_90;
				}
				default -> {
					this.mirror = Mirror.NONE;
					this.rotation = Rotation.NONE;
				}
			}
		}
	}

	protected int m_73392_(int x, int z) {
		Direction direction = m_73549_();
		if (direction == null) {
			return x;
		}
		return switch (direction) {
			case NORTH, SOUTH -> boundingBox.m_162395_() + x;
			case WEST -> boundingBox.maxX() - z;
			case EAST -> boundingBox.m_162395_() + z;
			default -> x;
		};
	}

	protected int m_73544_(int y) {
		return m_73549_() == null ? y : y + boundingBox.m_162396_();
	}

	protected int m_73525_(int x, int z) {
		Direction direction = m_73549_();
		if (direction == null) {
			return z;
		}
		return switch (direction) {
			case NORTH -> boundingBox.maxZ() - z;
			case SOUTH -> boundingBox.m_162398_() + z;
			case WEST, EAST -> boundingBox.m_162398_() + x;
			default -> z;
		};
	}

	protected BlockPos.MutableBlockPos getWorldPos(int x, int y, int z) {
		return new BlockPos.MutableBlockPos(m_73392_(x, z), m_73544_(y), m_73525_(x, z));
	}

	/**
	 * The state is mirrored, then rotated, then written with flag 2. The game's version also asks
	 * the piece whether the target may be replaced and schedules a tick for any fluid left there.
	 * This stub does neither.
	 */
	protected void m_73434_(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
		BlockPos pos = getWorldPos(x, y, z);
		if (box.m_71051_(pos)) {
			if (mirror != Mirror.NONE) {
				state = state.m_60715_(mirror);
			}
			if (rotation != Rotation.NONE) {
				state = state.m_60717_(rotation);
			}
			level.m_7731_(pos, state, 2);
		}
	}

	protected BlockState getBlock(BlockGetter level, int x, int y, int z, BoundingBox box) {
		BlockPos pos = getWorldPos(x, y, z);
		return !box.m_71051_(pos) ? Blocks.f_50016_.m_49966_() : level.m_8055_(pos);
	}

	protected void m_73441_(WorldGenLevel level, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState edge, BlockState inside, boolean existingOnly) {
		for (int y = minY; y <= maxY; ++y) {
			for (int x = minX; x <= maxX; ++x) {
				for (int z = minZ; z <= maxZ; ++z) {
					if (!existingOnly || !getBlock(level, x, y, z, box).m_60795_()) {
						boolean onEdge = y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ;
						m_73434_(level, onEdge ? edge : inside, x, y, z, box);
					}
				}
			}
		}
	}
}
