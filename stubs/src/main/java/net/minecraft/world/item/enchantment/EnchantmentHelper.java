// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentHelper: reads and writes the enchantment lists in stack tags.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class EnchantmentHelper {
	public static CompoundTag storeEnchantment(ResourceLocation id, int level) {
		CompoundTag entry = new CompoundTag();
		entry.m_128359_("id", String.valueOf(id));
		entry.m_128376_("lvl", (short) level);
		return entry;
	}

	public static int m_44843_(Enchantment enchantment, ItemStack stack) {
		if (stack.m_41619_()) {
			return 0;
		}
		ResourceLocation id = Enchantments.idOf(enchantment);
		ListTag list = stack.m_41785_();
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag entry = list.m_128728_(i);
			// Raw string compare: an id without a namespace never matches here; the game parses it
			// first.
			if (id != null && id.toString().equals(entry.m_128461_("id"))) {
				return Math.max(0, Math.min(255, entry.m_128451_("lvl")));
			}
		}
		return 0;
	}

	public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
		return m_44843_(enchantment, stack);
	}

	public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
		ListTag list = stack.m_150930_(Items.f_42690_) ? EnchantedBookItem.m_41163_(stack) : stack.m_41785_();
		Map<Enchantment, Integer> out = new LinkedHashMap<>();
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag entry = list.m_128728_(i);
			String id = entry.m_128461_("id");
			Enchantment enchantment = id.isEmpty() ? null : Enchantments.byId(new ResourceLocation(id));
			if (enchantment != null) {
				// Not clamped to 0..255 here, unlike the game.
				out.put(enchantment, entry.m_128451_("lvl"));
			}
		}
		return out;
	}
}
