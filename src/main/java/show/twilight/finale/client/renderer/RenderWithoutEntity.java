/*
 * Gives trophy renderers a shared render path: with a block entity it turns the pose to match the
 * block's orientation, and with null it draws in the caller's pose as is. Both branches end in the
 * implementer's four-argument render.
 */
package show.twilight.finale.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RotationSegment;

import show.twilight.finale.block.FloorFinalTrophyBlock;
import show.twilight.finale.block.WallFinalTrophyBlock;
import show.twilight.finale.block.entity.FinalTrophyBlockEntity;

public interface RenderWithoutEntity {
    default void render(FinalTrophyBlockEntity trophy, PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay) {
        if (trophy == null) {
            this.render(poseStack, multiBufferSource, light, overlay);
        } else {
            BlockState state = trophy.m_58900_();
            boolean isWall = state.m_60734_() instanceof WallFinalTrophyBlock;
            // Wall trophies derive the segment from the opposite of FACING, while floor trophies
            // read ROTATION directly.
            float rotation = RotationSegment.m_245107_(isWall ?
                    RotationSegment.m_245225_(state.m_61143_(WallFinalTrophyBlock.FACING).m_122424_())
                    : state.m_61143_(FloorFinalTrophyBlock.ROTATION));
            poseStack.m_85836_();
            // The turn is about the block centre: move to it, turn by 180 minus rotation, then
            // move back.
            poseStack.m_85837_(0.5, 0.0, 0.5);
            poseStack.m_252781_(Axis.f_252436_.m_252977_(180 - rotation));
            poseStack.m_85837_(-0.5, 0.0, -0.5);
            if (isWall) {
                // Applied after the turn, so this 0.25 up and 0.25 along negative z follows the
                // wall's facing.
                poseStack.m_85837_(0, 0.25, -0.25);
            }
            this.render(poseStack, multiBufferSource, light, overlay);
            poseStack.m_85849_();
        }
    }

    void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int light, int overlay);
}
