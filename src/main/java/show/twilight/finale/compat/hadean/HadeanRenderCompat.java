/*
 * Gives callers one stack test per trophy item, so they can tell the four trophies apart; each
 * test passes the matching registered item to the stack's m_150930_.
 */
package show.twilight.finale.compat.hadean;

import net.minecraft.world.item.ItemStack;

public class HadeanRenderCompat {

    /**
     * Calls get() on the item entry, so this only works once the trophy items are registered.
     */
    public static boolean isEnforcerTrophy(ItemStack stack) {
        return stack.m_150930_(ModHadeanBlockCompat.HADEAN_ENFORCER_TROPHY.get());
    }

    public static boolean isBlasterTrophy(ItemStack stack) {
        return stack.m_150930_(ModHadeanBlockCompat.HADEAN_BLASTER_TROPHY.get());
    }

    public static boolean isSmasherTrophy(ItemStack stack) {
        return stack.m_150930_(ModHadeanBlockCompat.HADEAN_SMASHER_TROPHY.get());
    }

    public static boolean isDuckEnforcerTrophy(ItemStack stack) {
        return stack.m_150930_(ModHadeanBlockCompat.DUCK_ENFORCER_TROPHY.get());
    }
}
