/*
 * Overrides which hands are drawn in first person when either hand holds one of the four mod
 * crossbows; otherwise the original result passes through unchanged. While the player is using an
 * item, only the hand in use is drawn, provided that item is one of the four. When not using, both
 * hands are drawn unless the main hand holds one of the four and CrossbowItem.m_40932_ is true for
 * it; in that case only the main hand is drawn.
 */
package show.twilight.finale.mixin;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import show.twilight.finale.init.ModItem;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    @Inject(method = "evaluateWhichHandsToRender", at = @At("RETURN"), cancellable = true)
    private static void evaluateWhichHandsToRender(LocalPlayer player, CallbackInfoReturnable<ItemInHandRenderer.HandRenderSelection> cir) {
        ItemStack mainHandStack = player.m_21205_();
        ItemStack offHandStack = player.m_21206_();
        boolean mainIsCrossbow = mainHandStack.m_150930_(ModItem.TRIPLE_CROSSBOW.get()) || mainHandStack.m_150930_(ModItem.SEEKER_CROSSBOW.get()) || mainHandStack.m_150930_(ModItem.ICE_CROSSBOW.get()) || mainHandStack.m_150930_(ModItem.ENDER_CROSSBOW.get());
        boolean offIsCrossbow = offHandStack.m_150930_(ModItem.TRIPLE_CROSSBOW.get()) || offHandStack.m_150930_(ModItem.SEEKER_CROSSBOW.get()) || offHandStack.m_150930_(ModItem.ICE_CROSSBOW.get()) || offHandStack.m_150930_(ModItem.ENDER_CROSSBOW.get());

        // A mod crossbow in the off hand with any other main-hand item still takes the else path
        // and forces RENDER_BOTH_HANDS, replacing the target method's result.
        if (mainIsCrossbow || offIsCrossbow) {
            if (player.m_6117_()) {
                ItemStack usedStack = player.m_21211_();
                InteractionHand usedHand = player.m_7655_();
                // If the item in use is something else, the returned selection is left as
                // computed.
                if (usedStack.m_150930_(ModItem.TRIPLE_CROSSBOW.get()) || usedStack.m_150930_(ModItem.SEEKER_CROSSBOW.get()) || usedStack.m_150930_(ModItem.ICE_CROSSBOW.get()) || usedStack.m_150930_(ModItem.ENDER_CROSSBOW.get())) {
                    cir.setReturnValue(ItemInHandRenderer.HandRenderSelection.m_172931_(usedHand));
                }
            } else {
                cir.setReturnValue(
                        !(mainHandStack.m_150930_(ModItem.TRIPLE_CROSSBOW.get()) || mainHandStack.m_150930_(ModItem.SEEKER_CROSSBOW.get()) || mainHandStack.m_150930_(ModItem.ICE_CROSSBOW.get()) || mainHandStack.m_150930_(ModItem.ENDER_CROSSBOW.get())) || !CrossbowItem.m_40932_(mainHandStack) ?
                                ItemInHandRenderer.HandRenderSelection.RENDER_BOTH_HANDS :
                                ItemInHandRenderer.HandRenderSelection.RENDER_MAIN_HAND_ONLY
                );
            }
        }
    }
}
