package show.twilight.finale.item;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

/**
 * For example, a tier bonus of 3 gives 1 + 3 + 5 = 9 attack damage, and the speed is 4 - 3.0 = 1.0
 * per second.
 */
public class FieryAxeItem extends AxeItem {
    public FieryAxeItem(Tier pTier, Item.Properties pProperties) {
        // The +5 attack damage and -3.0 attack speed are added on top of the tier values.
        super(pTier, 5.0f, -3.0f, pProperties);
    }
}
