// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: a category and a maximum level.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

public class Enchantment {
	public final EnchantmentCategory f_44672_;
	private final int maxLevel;

	public Enchantment(EnchantmentCategory category, int maxLevel) {
		this.f_44672_ = category;
		this.maxLevel = maxLevel;
	}

	public int m_6586_() {
		return this.maxLevel;
	}

	public boolean m_6081_(ItemStack stack) {
		return this.f_44672_.m_7454_(stack.m_41720_());
	}

	@Override
	public String toString() {
		return String.valueOf(Enchantments.idOf(this));
	}
}
