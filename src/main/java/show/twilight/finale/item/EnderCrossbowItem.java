package show.twilight.finale.item;

import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;

/**
 * A crossbow that charges and fires exactly as the vanilla crossbow does; the item properties and
 * the hand rendering treat it like the other crossbows.
 */
public class EnderCrossbowItem extends CrossbowItem {

    /**
     * This adds nothing to CrossbowItem: charge time, ammunition and firing are the superclass's.
     */
    public EnderCrossbowItem(Item.Properties properties) {
        super(properties);
    }
}
