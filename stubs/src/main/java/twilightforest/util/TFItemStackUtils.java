// Stand-in for Twilight Forest's twilightforest.util.TFItemStackUtils: takes one of an item from a player's inventory.
package twilightforest.util;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TFItemStackUtils {

	public static boolean consumeInventoryItem(Player player, Item item) {
		Inventory inventory = player.m_150109_();
		for (int slot = 0; slot < inventory.m_6643_(); slot++) {
			ItemStack stack = inventory.m_8020_(slot);
			if (!stack.m_41619_() && stack.m_41720_() == item) {
				stack.m_41774_(1);
				return true;
			}
		}
		return false;
	}
}
