/*
 * Adds to the large tower's generation. After the tower's own postProcess, one block at local (6,
 * 1, 6) is set to Blocks.f_50016_, and the parkour_large template is placed from an anchor and
 * rotation chosen by the component's orientation. A door box is then filled high on one wall. The
 * orientation, read once from m_73549_, drives all three choices, so each facing needs a matching
 * anchor, rotation and wall. The template is always mirrored FRONT_BACK, and its placement is
 * limited by the postProcess box sbb.
 */
package show.twilight.finale.mixin;

import java.util.Optional;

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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import twilightforest.init.TFBlocks;
import twilightforest.world.components.structures.TFStructureComponentOld;
import twilightforest.world.components.structures.finalcastle.FinalCastleLargeTowerComponent;

@Mixin(FinalCastleLargeTowerComponent.class)
public abstract class FinalCastleLargeTowerParkourMixin extends TFStructureComponentOld {

    protected FinalCastleLargeTowerParkourMixin(StructurePieceType piece, CompoundTag nbt) {
        super(piece, nbt);
    }

    @Inject(method = "postProcess",
            at = @At("TAIL"))
    public void onPostProcess(
            WorldGenLevel world,
            StructureManager manager,
            ChunkGenerator generator,
            RandomSource rand,
            BoundingBox sbb,
            ChunkPos chunkPosIn,
            BlockPos blockPos,
            CallbackInfo ci) {

        Direction orientation = m_73549_();
        this.m_73434_(world, Blocks.f_50016_.m_49966_(), 6, 1, 6, sbb);

        // EAST and SOUTH share one anchor, (11, 1, 1); NORTH, WEST and any other value use (0, 1,
        // 10). For example, EAST gives anchor (11, 1, 1) together with COUNTERCLOCKWISE_90.
        boolean flipSides = orientation == Direction.EAST || orientation == Direction.SOUTH;
        int anchorX = flipSides ? 11 : 0;
        int anchorZ = flipSides ? 1 : 10;
        int anchorY = 1;

        BlockPos pos = new BlockPos(
                this.m_73392_(anchorX, anchorZ),
                this.m_73544_(anchorY),
                this.m_73525_(anchorX, anchorZ)
        );

        StructureTemplateManager structureTemplateManager = world.m_6018_().m_7654_().m_236738_();
        ResourceLocation tRL = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/parkour_large");
        // An empty Optional skips the template, but the block set above and the door fill below
        // still run.
        Optional<StructureTemplate> template = structureTemplateManager.m_230407_(tRL);
        template.ifPresent(t -> {
            // SOUTH falls into default and keeps the template unrotated; the FRONT_BACK mirror is
            // applied with every rotation.
            Rotation rot = switch (orientation) {
                case WEST -> Rotation.CLOCKWISE_90;
                case NORTH -> Rotation.CLOCKWISE_180;
                case EAST -> Rotation.COUNTERCLOCKWISE_90;
                default -> Rotation.NONE;
            };

            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .m_74377_(Mirror.FRONT_BACK)
                    .m_74379_(rot)
                    .m_74392_(false)
                    .m_74381_(sbb);

            t.m_230328_(world, pos, pos, settings, rand, 2);
        });

        // Each branch fills a box from y 39 to 41 that is two blocks wide. The wall used is x 0
        // for EAST, x 12 for WEST, z 12 for NORTH, and z 0 for SOUTH or any other value. The door
        // state and Blocks.f_50016_ are the two states handed to the fill.
        BlockState door = TFBlocks.VIOLET_CASTLE_DOOR.get().m_49966_();
        if (orientation == Direction.EAST) {
            this.m_73441_(world, sbb, 0, 39, 5, 0, 41, 6, door, Blocks.f_50016_.m_49966_(), false);
        } else if (orientation == Direction.WEST) {
            this.m_73441_(world, sbb, 12, 39, 5, 12, 41, 6, door, Blocks.f_50016_.m_49966_(), false);
        } else if (orientation == Direction.NORTH) {
            this.m_73441_(world, sbb, 5, 39, 12, 6, 41, 12, door, Blocks.f_50016_.m_49966_(), false);
        } else {
            this.m_73441_(world, sbb, 5, 39, 0, 6, 41, 0, door, Blocks.f_50016_.m_49966_(), false);
        }
    }

}
