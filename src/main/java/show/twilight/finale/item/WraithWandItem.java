/*
 * Summons a loyal wraith at the block the player is aiming at and spends one point of the item's
 * damage on each summon. Use is refused once damage reaches the maximum, and only the server
 * spawns anything. The tooltip shows the remaining charges as the maximum minus the current
 * damage. Enchanting is blocked by every route the class overrides.
 */
package show.twilight.finale.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

import show.twilight.finale.entity.LoyalWraithEntity;
import show.twilight.finale.init.ModEntity;

import twilightforest.init.TFSounds;

public class WraithWandItem extends Item { // This item is a clone of the Loyal Zombie Summoning Scepter, but summons Wraiths instead

    public WraithWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {

        ItemStack stack = player.m_21120_(interactionHand);

        // A stack whose damage equals its maximum has no charges left, so use fails before any ray
        // trace or spawn is tried.
        if (stack.m_41773_() == stack.m_41776_())
            return InteractionResultHolder.m_19100_(stack);

        // Only the server spawns. On the client the call falls through to the sided success
        // result, so the hand still swings.
        if (!level.m_5776_()) {
            // Fluids are ignored, so aiming at water reaches the block behind it.
            var hitResult = m_41435_(level, player, ClipContext.Fluid.NONE);

            // On a miss nothing spawns and no charge is spent, but the result is still success.
            if (hitResult.m_6662_() != HitResult.Type.MISS) {
                LoyalWraithEntity wraith = ModEntity.LOYAL_WRAITH.get().m_20615_(level);
                wraith.m_20219_(hitResult.m_82450_());

                // If the wraith's collision box would overlap blocks or entities at the hit point,
                // the call returns pass before spending a charge.
                if (!level.m_45756_(wraith, wraith.m_20191_())) {
                    return InteractionResultHolder.m_19098_(stack);
                }

                wraith.m_21373_();

                // The wraith is marked tamed and given the player's UUID as its owner.
                wraith.m_7105_(true);
                wraith.m_21816_(player.m_20148_());
                // 1200 ticks is one minute at 20 ticks per second; amplifier 1 is the effect's
                // second level.
                wraith.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1200, 1));
                level.m_7967_(wraith);

                level.m_142346_(player, GameEvent.f_157810_, hitResult.m_82425_());
                // Charges are only spent after the wraith is added to the level. For example, max
                // damage 9 and damage 3 leave 6 charges; a summon leaves 5.
                stack.m_220157_(1, level.m_213780_(), null);

                wraith.m_5496_(TFSounds.LOYAL_ZOMBIE_SUMMON.get(), 1.0F, wraith.m_6100_());
            }
        }

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Returning false here and in the two overrides below shuts out enchanting from the table,
     * from books and through this check.
     */
    @Override
    public boolean m_8120_(ItemStack itemStack) {
        return false;
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return false;
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag context) {
        super.m_7373_(stack, level, tooltip, context);
        // The remaining count is max damage minus current damage, so a fresh stack shows its full
        // maximum.
        tooltip.add(Component.m_237110_("item.twilightforest.scepter.desc", stack.m_41776_() - stack.m_41773_()).m_130940_(ChatFormatting.GRAY));
    }
}
