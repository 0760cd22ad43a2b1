// Stand-in for Minecraft's net.minecraft.world.item.enchantment.EnchantmentCategory: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
	ARMOR {
		@Override
		public boolean m_7454_(Item item) {
			return item instanceof ArmorItem;
		}
	},
	ARMOR_FEET {
		@Override
		public boolean m_7454_(Item item) {
			return item instanceof ArmorItem armour && armour.m_40402_() == EquipmentSlot.FEET;
		}
	},
	ARMOR_CHEST {
		@Override
		public boolean m_7454_(Item item) {
			return item instanceof ArmorItem armour && armour.m_40402_() == EquipmentSlot.CHEST;
		}
	},
	WEAPON {
		@Override
		public boolean m_7454_(Item item) {
			return item instanceof SwordItem;
		}
	},
	BREAKABLE {
		@Override
		public boolean m_7454_(Item item) {
			return item.m_41465_();
		}
	},
	/**
	 * The game's BOW accepts only BowItem; here any ProjectileWeaponItem except CrossbowItem
	 * passes, and the bow in Items, a plain Item, fails.
	 */
	BOW {
		@Override
		public boolean m_7454_(Item item) {
			return item instanceof ProjectileWeaponItem && !(item instanceof CrossbowItem);
		}
	},
	CROSSBOW {
		@Override
		public boolean m_7454_(Item item) {
			return item instanceof CrossbowItem;
		}
	};

	public abstract boolean m_7454_(Item item);
}
