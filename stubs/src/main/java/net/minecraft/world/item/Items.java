// Stand-in for Minecraft's net.minecraft.world.item.Items: the vanilla items the mod names, with their ids.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * idOf and byId, which the game's Items lacks, search this local map before the Forge item
 * registry.
 */
public class Items {
	private static final Map<ResourceLocation, Item> BY_ID = new LinkedHashMap<>();

	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
	/**
	 * A plain Item here; the game's bow is a BowItem.
	 */
	public static final Item f_42411_ = register("bow", new Item(new Item.Properties().m_41503_(384)));
	public static final Item f_42717_ = register("crossbow", new CrossbowItem(new Item.Properties().m_41487_(1).m_41503_(465)));
	public static final Item f_42688_ = register("firework_rocket", new Item(new Item.Properties()));
	public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
	public static final Item f_42594_ = register("blaze_rod", new Item(new Item.Properties()));
	public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
	public static final Item f_42690_ = register("enchanted_book", new EnchantedBookItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
	public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));

	private static Item register(String name, Item item) {
		BY_ID.put(new ResourceLocation("minecraft", name), item);
		return item;
	}

	@Nullable
	public static ResourceLocation idOf(Item item) {
		for (Map.Entry<ResourceLocation, Item> e : BY_ID.entrySet()) {
			if (e.getValue() == item) {
				return e.getKey();
			}
		}
		return ForgeRegistries.ITEMS.getKey(item);
	}

	@Nullable
	public static Item byId(ResourceLocation id) {
		Item item = BY_ID.get(id);
		return item != null ? item : ForgeRegistries.ITEMS.getValue(id);
	}
}
