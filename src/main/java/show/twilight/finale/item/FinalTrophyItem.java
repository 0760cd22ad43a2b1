package show.twilight.finale.item;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import show.twilight.finale.init.ModWithoutLevelRenderer;

/**
 * A boss trophy. Used on a floor it places the floor block, on a wall face the wall block, and
 * both blocks give this item back. It is worn on the head, and drawn by the trophy item renderer.
 */
public class FinalTrophyItem extends StandingAndWallBlockItem implements Equipable {

    /**
     * The same item is registered for both blocks, so each block must name this item as its drop.
     */
    public FinalTrophyItem(Block floorBlock, Block wallBlock, Item.Properties properties) {
        // Attached downward: the floor block stands on the block below, the wall block hangs
        // on a side.
        super(floorBlock, wallBlock, properties, Direction.DOWN);
    }

    /**
     * HEAD makes equipment-slot checks treat the trophy as a helmet.
     */
    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    /**
     * Every trophy item gives the same extension instance, so all of them share one renderer.
     */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The shared extension resolves to the trophy renderer (head model, GUI backplate).
        consumer.accept(ModWithoutLevelRenderer.ITEM_EXTENSION);
    }
}
