/*
 * A hoe whose attack damage is offset by -2 and attack speed by -2.2 from its tier's values.
 */
package show.twilight.finale.item;

import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

public class FieryHoeItem extends HoeItem {
    public FieryHoeItem(Tier pTier, Item.Properties pProperties) {
        super(pTier, -2, -2.2f, pProperties);
    }
}
