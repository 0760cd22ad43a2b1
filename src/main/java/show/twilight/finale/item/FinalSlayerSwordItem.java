package show.twilight.finale.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * For example, a tier bonus of 3 gives 1 + 3 + 3 = 7 attack damage, and the speed is 4 - 2.4 =
 * 1.6.
 */
public class FinalSlayerSwordItem extends SwordItem {
    public FinalSlayerSwordItem(Tier pTier, Item.Properties pProperties) {
        // The +3 attack damage and -2.4 attack speed are added on top of the tier values.
        super(pTier, 3, -2.4f, pProperties);
    }
}
