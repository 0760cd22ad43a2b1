package show.twilight.finale.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import show.twilight.finale.entity.projectile.ProverbsBolt;

/**
 * A scepter like WraithWandItem (charges, tooltip, not enchantable) whose use fires a ProverbsBolt
 * along its user's view, the bolt the High Priest casts; one charge a use.
 */
public class ProverbsWandItem extends WraithWandItem {

    public ProverbsWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {

        ItemStack stack = player.m_21120_(interactionHand);

        // Damage equal to max damage means every charge is spent, so the use fails.
        if (stack.m_41773_() == stack.m_41776_())
            return InteractionResultHolder.m_19100_(stack);

        // The bolt is only spawned on the logical server; the client just reports the result.
        if (!level.m_5776_()) {
            // The bolt launches itself along the thrower's facing when it is made.
            ProverbsBolt bolt = new ProverbsBolt(level, player);
            // The charge below is spent once the bolt is added, whatever the bolt goes on to hit.
            level.m_7967_(bolt);
            // Pitch is 1 over a random 0.8 to 1.2, so between about 0.83 and 1.25. For example, a
            // draw of 0.5 gives 1 / (0.2 + 0.8) = 1.0.
            player.m_5496_(SoundEvents.f_12558_, 1.0F, 1.0F / (player.m_217043_().m_188501_() * 0.4F + 0.8F));
            // One point of durability is one charge.
            stack.m_220157_(1, level.m_213780_(), null);
        }

        // Client side gets success with swing, server side gets a plain success, so the arm
        // animation plays once.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
