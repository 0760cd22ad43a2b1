package show.twilight.finale.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;

/**
 * A scepter like WraithWandItem (charges, tooltip, not enchantable) whose use surrounds its user
 * with temporary force fields, up to the user's maximum; one charge a use.
 */
public class ForceFieldWandItem extends WraithWandItem {

    public ForceFieldWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {

        // The stack in the hand used; it is the one checked, damaged and returned.
        ItemStack stack = player.m_21120_(interactionHand);

        // Damage equal to max damage means every charge is spent, so the use fails.
        if (stack.m_41773_() == stack.m_41776_())
            return InteractionResultHolder.m_19100_(stack);

        // Fields are given only on the logical server; the capability tells clients itself.
        if (!level.m_5776_()) {
            // Sets the count straight to the maximum rather than adding one field. The charge
            // below is spent even when the player has no capability or already has every field.
            player.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(cap -> cap.setFields(cap.getMaxFields(), true));
            // One point of durability is one charge.
            stack.m_220157_(1, level.m_213780_(), null);
        }

        // Client side gets success with swing, server side gets a plain success, so the arm
        // animation plays once.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
