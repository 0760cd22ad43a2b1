/*
 * Trophy item whose placing, wearing and rendering all come from FinalTrophyItem.
 */
package show.twilight.finale.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The duck enforcer's trophy.
 */
public class DuckTrophyItem extends FinalTrophyItem {

    public DuckTrophyItem(Block floorBlock, Block wallBlock, Item.Properties properties) {
        super(floorBlock, wallBlock, properties);
    }
}
