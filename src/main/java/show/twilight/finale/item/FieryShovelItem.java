package show.twilight.finale.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;

/**
 * For example, a tier bonus of 3 gives 1 + 3 + 1 = 5 attack damage, and the speed is 4 - 3.0 =
 * 1.0.
 */
public class FieryShovelItem extends ShovelItem {
    public FieryShovelItem(Tier pTier, Item.Properties pProperties) {
        // The +1 attack damage and -3.0 attack speed are added on top of the tier values.
        super(pTier, 1, -3.0f, pProperties);
    }
}
