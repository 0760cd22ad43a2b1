// Stand-in for Twilight Forest's twilightforest.util.TwilightItemTier: the tool tiers the mod uses.
package twilightforest.util;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum TwilightItemTier implements Tier {
	FIERY(4, 1024, 9.0F, 4.0F, 10),
	KNIGHTMETAL(3, 512, 8.0F, 3.0F, 8);

	private final int level;
	private final int uses;
	private final float speed;
	private final float damage;
	private final int enchantmentValue;

	TwilightItemTier(int level, int uses, float speed, float damage, int enchantmentValue) {
		this.level = level;
		this.uses = uses;
		this.speed = speed;
		this.damage = damage;
		this.enchantmentValue = enchantmentValue;
	}

	@Override
	public int m_6609_() {
		return uses;
	}

	@Override
	public float m_6624_() {
		return speed;
	}

	@Override
	public float m_6631_() {
		return damage;
	}

	@Override
	public int m_6604_() {
		return level;
	}

	@Override
	public int m_6601_() {
		return enchantmentValue;
	}

	/**
	 * Empty for both tiers, so nothing repairs these tools; the mod uses fiery and knightmetal
	 * ingots.
	 */
	@Override
	public Ingredient m_6282_() {
		return Ingredient.f_43901_;
	}
}
