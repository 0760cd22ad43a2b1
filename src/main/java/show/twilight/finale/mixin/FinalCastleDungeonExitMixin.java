/*
 * Rewrites how the dungeon exit piece adds its children. It takes the parent's decorator and picks
 * the stair rotation that faces the parent's minimum corner. Then it places one steps piece 15
 * blocks in from this piece's corner on both horizontal axes. That steps piece adds its own
 * children and a boss room under it, and the original child logic is cancelled.
 */
package show.twilight.finale.mixin;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import twilightforest.world.components.structures.TFStructureComponentOld;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonExitComponent;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonRoom31Component;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonStepsComponent;

@Mixin(FinalCastleDungeonExitComponent.class)
public abstract class FinalCastleDungeonExitMixin extends FinalCastleDungeonRoom31Component {

    /**
     * The exit piece's own direction finder, shadowed so its stair rotation can be reused.
     */
    @Shadow public abstract Rotation findStairDirectionTowards(int dx, int dz);

    protected FinalCastleDungeonExitMixin(StructurePieceType type, CompoundTag nbt) {
        super(type, nbt);
    }

    @Inject(method = "addChildren", at = @At("HEAD"), cancellable = true)
    private void onAddChildren(StructurePiece parent, StructurePieceAccessor list, RandomSource random, CallbackInfo ci) {
        // A parent that isn't a TF component leaves the current decorator unchanged.
        if (parent instanceof TFStructureComponentOld tfp) {
            this.deco = tfp.deco;
        }

        // The rotation is chosen toward the parent's minimum x and z corner.
        Rotation bestDir = this.findStairDirectionTowards(parent.m_73547_().m_162395_(), parent.m_73547_().m_162398_());

        // The steps sit at this piece's minimum y, and their facing is south turned by the chosen
        // rotation. The first argument is passed through unchanged.
        FinalCastleDungeonStepsComponent steps0 = new FinalCastleDungeonStepsComponent(5, this.m_73547_().m_162395_() + 15, this.m_73547_().m_162396_(), this.m_73547_().m_162398_() + 15, bestDir.m_55954_(Direction.SOUTH));
        // The steps are registered in the piece list before their own children are added.
        list.m_142679_(steps0);
        steps0.m_214092_(this, list, random);

        // The boss room is built below the steps through their own method, after the steps' other
        // children.
        steps0.buildBossRoomUnder(list, random);

        // Cancelling last stops the original addChildren from running, so only the pieces added
        // here are generated.
        ci.cancel();
    }

}
