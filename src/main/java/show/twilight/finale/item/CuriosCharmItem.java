package show.twilight.finale.item;

import net.minecraft.world.item.Item;

/**
 * A charm carried in the inventory or, when Curios is loaded, worn in a curio slot. It does
 * nothing by itself: ExtraCharmEvents looks for it when its holder would die.
 */
public class CuriosCharmItem extends Item {

    /**
     * This adds nothing to Item; stack size and rarity come from the given properties.
     */
    public CuriosCharmItem(Properties properties) {
        super(properties);
    }
}
