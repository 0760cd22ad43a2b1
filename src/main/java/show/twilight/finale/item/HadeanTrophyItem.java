/*
 * Trophy item for the Hadean Breathe boss; the floor block, wall block and properties go unchanged
 * to FinalTrophyItem.
 */
package show.twilight.finale.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * A Hadean Breathe boss trophy.
 */
public class HadeanTrophyItem extends FinalTrophyItem {

    public HadeanTrophyItem(Block floorBlock, Block wallBlock, Item.Properties properties) {
        super(floorBlock, wallBlock, properties);
    }
}
