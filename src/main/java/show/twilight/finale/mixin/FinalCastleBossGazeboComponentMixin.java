/*
 * Replaces the boss gazebo piece outright. The original generation is cancelled and a 21×21 violet
 * force field box, 12 blocks tall, is built in its place. Inside it, a 3×3 pad is made of eight
 * encased castle brick stairs around a roof tile at local 10,0,10, with the final boss spawner on
 * top. Every position is given in the piece's local coordinates, and each placement is clipped to
 * the box being generated.
 */
package show.twilight.finale.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import twilightforest.init.TFBlocks;
import twilightforest.util.RotationUtil;
import twilightforest.world.components.structures.TFStructureComponentOld;
import twilightforest.world.components.structures.finalcastle.FinalCastleBossGazeboComponent;

@Mixin(FinalCastleBossGazeboComponent.class)
public abstract class FinalCastleBossGazeboComponentMixin extends TFStructureComponentOld {

    public FinalCastleBossGazeboComponentMixin(StructurePieceType piece, CompoundTag nbt) {
        super(piece, nbt);
    }

    // Replaces the gazebo with a violet forcefield enclosure around the boss spawner
    @Inject(method = "postProcess", at = @At("HEAD"), cancellable = true)
    public void onPostProcess(
            WorldGenLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
            RandomSource randomSource, BoundingBox box, ChunkPos chunkPos, BlockPos blockPos,
            CallbackInfo ci) {

        // Cancelling at the head means none of the original gazebo is built. Everything below is
        // the whole piece.
        ci.cancel();

        BlockState barrierState = TFBlocks.VIOLET_FORCE_FIELD.get().m_49966_();

        // Each pass fills the wall from local 0,0,0 to 0,10,20, a slab one block thick, 11 high
        // and 21 long. Turning it through all four rotations closes a square ring.
        for (Rotation rotation : RotationUtil.ROTATIONS) {
            this.fillBlocksRotated(level, box, 0, 0, 0, 0, 10, 20, barrierState, rotation);
        }
        // This fill covers x 1 to 19 at y 11, and the next two cover x 0 and x 20. Together they
        // close the full 21×21 ceiling one block above the walls.
        this.m_73441_(level, box, 1, 11, 0, 19, 11, 20, barrierState, barrierState, false);
        this.m_73441_(level, box, 0, 11, 0, 0, 11, 20, barrierState, barrierState, false);
        this.m_73441_(level, box, 20, 11, 0, 20, 11, 20, barrierState, barrierState, false);

        BlockState castleStairs = TFBlocks.ENCASED_CASTLE_BRICK_STAIRS.get().m_49966_();
        // The eight stairs ring the centre tile at y 0. Corners use the outer-left shape and edges
        // the straight shape, each facing outward from its side.
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.NORTH).m_61124_(StairBlock.f_56843_, StairsShape.OUTER_LEFT), 9, 0, 9, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.NORTH).m_61124_(StairBlock.f_56843_, StairsShape.STRAIGHT), 10, 0, 9, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.EAST).m_61124_(StairBlock.f_56843_, StairsShape.OUTER_LEFT), 11, 0, 9, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.WEST).m_61124_(StairBlock.f_56843_, StairsShape.STRAIGHT), 9, 0, 10, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.EAST).m_61124_(StairBlock.f_56843_, StairsShape.STRAIGHT), 11, 0, 10, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.WEST).m_61124_(StairBlock.f_56843_, StairsShape.OUTER_LEFT), 9, 0, 11, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.SOUTH).m_61124_(StairBlock.f_56843_, StairsShape.STRAIGHT), 10, 0, 11, box);
        this.m_73434_(level, castleStairs.m_61124_(StairBlock.f_56841_, Direction.SOUTH).m_61124_(StairBlock.f_56843_, StairsShape.OUTER_LEFT), 11, 0, 11, box);
        this.m_73434_(level, TFBlocks.CASTLE_ROOF_TILE.get().m_49966_(), 10, 0, 10, box);

        // The spawner sits one block above the centre tile, in the middle of the enclosure.
        this.m_73434_(level, TFBlocks.FINAL_BOSS_BOSS_SPAWNER.get().m_49966_(), 10, 1, 10, box);
    }
}
