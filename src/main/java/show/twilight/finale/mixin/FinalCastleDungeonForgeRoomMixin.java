/*
 * Extends the forge room's generation pass: once the room's own postProcess has finished, four
 * structure templates from the twilightforest_finale namespace are stamped in a two-by-two grid 48
 * blocks apart, and a single castle brick is then set at the local point (25, 0, 25). Every
 * position is a local (x, y, z) triple passed through the inherited m_73392_, m_73544_ and
 * m_73525_ helpers. All four placements share one StructurePlaceSettings that carries the
 * postProcess box sbb. The grid origin is derived from the sign point, so changing signLocalX or
 * signLocalZ moves the whole layout.
 */
package show.twilight.finale.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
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

import twilightforest.init.TFBlocks;
import twilightforest.world.components.structures.TFStructureComponentOld;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonForgeRoomComponent;

@Mixin(FinalCastleDungeonForgeRoomComponent.class)
public abstract class FinalCastleDungeonForgeRoomMixin extends TFStructureComponentOld {

    protected FinalCastleDungeonForgeRoomMixin(StructurePieceType piece, CompoundTag nbt) {
        super(piece, nbt);
    }

    @Inject(method = "postProcess",
            at = @At("TAIL"))
    public void onPostProcessTail(
            WorldGenLevel world,
            StructureManager manager,
            ChunkGenerator generator,
            RandomSource rand,
            BoundingBox sbb,
            ChunkPos chunkPosIn,
            BlockPos blockPos,
            CallbackInfo ci) {

        // Coordinates in the component's local system
        final int signLocalX = 25;
        final int signLocalZ = 25;
        final int localY = 0;

        int originX = signLocalX + 25; // 50
        int originZ = signLocalZ - 25; // 0
        // One grid step, which gives body at (50, 0), right at (2, 0), front at (50, 48) and
        // corner at (2, 48). The right and corner pieces lie toward lower x, and the front and
        // corner pieces lie toward higher z.
        int pieceOffset = 48;

        int bodyPosX  = originX;
        int bodyPosZ  = originZ;
        int rightPosX = originX - pieceOffset; // 2
        int rightPosZ = originZ;
        int frontPosX = originX;
        int frontPosZ = originZ + pieceOffset; // 48
        int cornerPosX = originX - pieceOffset; // 2
        int cornerPosZ = originZ + pieceOffset; // 48

        // Fetched once and reused for all four template lookups below.
        StructureTemplateManager mgr = world.m_6018_().m_7654_().m_236738_();
        ResourceLocation baseBodyRL = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/forge_room_body");
        ResourceLocation baseRightRL = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/forge_room_right");
        ResourceLocation frontRL = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/forge_room_front");
        ResourceLocation cornerRL = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "final_castle/forge_room_corner");

        // One settings object serves all four placements, with no mirror and no rotation; the sbb
        // it carries is the same box that guards the brick write at the end.
        final StructurePlaceSettings placeSettings = new StructurePlaceSettings()
                .m_74377_(Mirror.NONE)
                .m_74379_(Rotation.NONE)
                .m_74392_(false)
                .m_74381_(sbb);

        // Body piece origin is local (50, 0, 0); the same world position is passed as both
        // position arguments of the placement call.
        BlockPos baseBodyWorld = new BlockPos(
                this.m_73392_(bodyPosX, bodyPosZ),
                this.m_73544_(0),
                this.m_73525_(bodyPosX, bodyPosZ)
        );

        // m_230407_ yields an Optional, so a template that cannot be found is skipped without
        // error, and the remaining pieces and the brick are still placed.
        mgr.m_230407_(baseBodyRL).ifPresent(
                template -> template.m_230328_(world, baseBodyWorld, baseBodyWorld, placeSettings, rand, 2)
        );

        // Right piece is at local (2, 0, 0), one grid step toward lower x.
        BlockPos baseRightWorld = new BlockPos(
                this.m_73392_(rightPosX, rightPosZ),
                this.m_73544_(0),
                this.m_73525_(rightPosX, rightPosZ)
        );

        mgr.m_230407_(baseRightRL).ifPresent(
                template -> template.m_230328_(world, baseRightWorld, baseRightWorld, placeSettings, rand, 2)
        );

        // Front piece is at local (50, 0, 48), one grid step toward higher z.
        BlockPos frontWorld = new BlockPos(
                this.m_73392_(frontPosX, frontPosZ),
                this.m_73544_(0),
                this.m_73525_(frontPosX, frontPosZ)
        );

        mgr.m_230407_(frontRL).ifPresent(
                template -> template.m_230328_(world, frontWorld, frontWorld, placeSettings, rand, 2)
        );

        // Corner piece is at local (2, 0, 48), diagonal to the body.
        BlockPos cornerWorld = new BlockPos(
                this.m_73392_(cornerPosX, cornerPosZ),
                this.m_73544_(0),
                this.m_73525_(cornerPosX, cornerPosZ)
        );

        mgr.m_230407_(cornerRL).ifPresent(
                template -> template.m_230328_(world, cornerWorld, cornerWorld, placeSettings, rand, 2)
        );

        // The brick goes at the sign point itself, local (25, 0, 25), which sits between the four
        // piece origins.
        BlockPos signWorld = new BlockPos(
                this.m_73392_(signLocalX, signLocalZ),
                this.m_73544_(localY),
                this.m_73525_(signLocalX, signLocalZ)
        );

        // The write is made only when the point lies inside sbb, so a pass whose box does not
        // contain it leaves that block alone. It runs after all four templates, so the brick
        // replaces whatever a template put there.
        if (sbb.m_71051_(signWorld)) {
            world.m_7731_(signWorld, TFBlocks.CASTLE_BRICK.get().m_49966_(), 18);
        }
    }
}
