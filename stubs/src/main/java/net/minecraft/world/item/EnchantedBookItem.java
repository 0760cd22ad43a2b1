// Stand-in for Minecraft's net.minecraft.world.item.EnchantedBookItem: keeps its enchantments under "StoredEnchantments".
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;

public class EnchantedBookItem extends Item {
	public EnchantedBookItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public boolean m_5812_(ItemStack stack) {
		return true;
	}

	@Override
	public boolean m_8120_(ItemStack stack) {
		return false;
	}

	public static ListTag m_41163_(ItemStack stack) {
		CompoundTag tag = stack.m_41783_();
		return tag != null ? tag.m_128437_("StoredEnchantments", Tag.TAG_COMPOUND) : new ListTag();
	}

	public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
		ListTag list = m_41163_(stack);
		String id = Enchantments.idOf(instance.f_44947_).toString();
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag entry = list.m_128728_(i);
			// Compares raw id strings; the game parses ids as resource locations, so a stored id
			// lacking its namespace matches there but not here.
			if (entry.m_128461_("id").equals(id)) {
				if (entry.m_128451_("lvl") < instance.f_44948_) {
					entry.m_128376_("lvl", (short) instance.f_44948_);
				}
				return;
			}
		}
		list.add(EnchantmentHelper.storeEnchantment(Enchantments.idOf(instance.f_44947_), instance.f_44948_));
		stack.m_41784_().m_128365_("StoredEnchantments", list);
	}
}
