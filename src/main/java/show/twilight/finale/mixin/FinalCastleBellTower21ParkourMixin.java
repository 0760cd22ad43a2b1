/*
 * Runs after the bell tower piece finishes generating. It clears one block and places two
 * structure templates, a parkour bell at local height 9 and a top piece at local height 57. Both
 * sit at the same corner column and use the same rotation, which depends on the piece's
 * orientation. Each template is skipped if it can't be found.
 */
package show.twilight.finale.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import twilightforest.world.components.structures.TFStructureComponentOld;
import twilightforest.world.components.structures.finalcastle.FinalCastleBellTower21Component;

@Mixin(FinalCastleBellTower21Component.class)
public abstract class FinalCastleBellTower21ParkourMixin extends TFStructureComponentOld {

    protected FinalCastleBellTower21ParkourMixin(StructurePieceType piece, CompoundTag nbt) {
        super(piece, nbt);
    }

    /**
     * TAIL means the original bell tower blocks are already placed, so the air and the templates
     * overwrite them.
     */
    @Inject(method = "postProcess", at = @At("TAIL"))
    public void onPostProcessTail(
            WorldGenLevel world,
            StructureManager manager, ChunkGenerator generator, RandomSource random,
            BoundingBox box, ChunkPos chunkPos, BlockPos pos,
            CallbackInfo ci) {

        Direction orientation = this.m_73549_();
        // Puts air at local 7,9,8, clearing that spot in the finished tower.
        this.m_73434_(world, Blocks.f_50016_.m_49966_(), 7, 9, 8, box);

        // add a parkour bell post-bell-gen
        boolean flipSides = orientation == Direction.EAST || orientation == Direction.SOUTH;
        // East and south orientations use local corner 1,1 and all others use 18,18, so the bell
        // lands in the corner that matches the piece's orientation.
        int placeX = flipSides ? 1 : 18;
        int placeZ = flipSides ? 1 : 18;

        // Templates come from the server's template manager.
        StructureTemplateManager structureTemplateManager = world.m_6018_().m_7654_().m_236738_();

        // South and any other orientation not listed keep the template unrotated.
        Rotation rot = switch (orientation) {
            case WEST -> Rotation.CLOCKWISE_90;
            case NORTH -> Rotation.CLOCKWISE_180;
            case EAST -> Rotation.COUNTERCLOCKWISE_90;
            default -> Rotation.NONE;
        };

        // Placement is clipped to box, the part being generated in this pass. A piece spanning
        // several chunks therefore gets each chunk's share of the template as that chunk is
        // generated.
        StructurePlaceSettings placeSettings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(rot)
                .m_74392_(false)
                .m_74381_(box);

        // Local coordinates are turned into world coordinates through the piece's own orientation
        // mapping.
        BlockPos pivot = new BlockPos(m_73392_(placeX, placeZ), m_73544_(9), m_73525_(placeX, placeZ));

        structureTemplateManager.m_230407_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/parkour_bell")).ifPresent(t -> {
            // Shifts the pivot so the rotated template keeps the same footprint corner it would
            // have unrotated.
            BlockPos offsetPivot = t.m_74583_(pivot, Mirror.NONE, rot);
            // Flag 2 sends the block changes to clients without neighbour updates.
            t.m_230328_(world, offsetPivot, offsetPivot, placeSettings, random, 2);
        });

        // ok, basically repeat but now for the top
        BlockPos topBell = new BlockPos(m_73392_(placeX, placeZ), m_73544_(57), m_73525_(placeX, placeZ));

        // Uses the same rotation and settings as the lower bell. Only the height differs, 57
        // instead of 9.
        structureTemplateManager.m_230407_(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/parkour_bell_top")).ifPresent(t -> {
            BlockPos offsetPivotTop = t.m_74583_(topBell, Mirror.NONE, rot);
            t.m_230328_(world, offsetPivotTop, offsetPivotTop, placeSettings, random, 2);
        });
    }

}
