package show.twilight.finale.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Nullable;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;

/**
 * Surrounds its user with temporary force fields, up to the user's maximum; one charge a use.
 */
public class ForceFieldWandItem extends Item {

    public ForceFieldWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {

        ItemStack stack = player.m_21120_(interactionHand);

        // Damage equal to max damage means every charge is spent, so the use fails.
        if (stack.m_41773_() == stack.m_41776_())
            return InteractionResultHolder.m_19100_(stack);

        // Fields are given only on the logical server; the capability tells clients itself.
        if (!level.m_5776_()) {
            player.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(cap -> cap.setFields(cap.getMaxFields(), true));
            // One point of durability is one charge.
            stack.m_220157_(1, level.m_213780_(), null);
        }

        // Client side gets success with swing, server side gets a plain success, so the arm
        // animation plays once.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public boolean m_8120_(ItemStack itemStack) {
        // Returning false keeps the wand out of normal enchanting together with the two overrides
        // below.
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
        // Shows remaining charges as max damage minus current damage.
        tooltip.add(Component.m_237110_("item.twilightforest.scepter.desc", stack.m_41776_() - stack.m_41773_()).m_130940_(ChatFormatting.GRAY));
    }
}
