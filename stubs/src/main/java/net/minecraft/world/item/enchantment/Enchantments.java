// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: the enchantments the mod names, with their ids.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
	/**
	 * Only the twelve enchantments below are registered, so byId gives null for any other vanilla
	 * id. idOf and byId search only this map, where Minecraft looks ids up in its enchantment
	 * registry.
	 */
	private static final Map<ResourceLocation, Enchantment> BY_ID = new LinkedHashMap<>();

	public static final Enchantment f_44965_ = register("protection", new Enchantment(EnchantmentCategory.ARMOR, 4));
	public static final Enchantment f_44966_ = register("fire_protection", new Enchantment(EnchantmentCategory.ARMOR, 4));
	public static final Enchantment f_44967_ = register("feather_falling", new Enchantment(EnchantmentCategory.ARMOR_FEET, 4));
	public static final Enchantment f_44972_ = register("thorns", new Enchantment(EnchantmentCategory.ARMOR_CHEST, 3));
	public static final Enchantment f_44977_ = register("sharpness", new Enchantment(EnchantmentCategory.WEAPON, 5));
	public static final Enchantment f_44982_ = register("looting", new Enchantment(EnchantmentCategory.WEAPON, 3));
	public static final Enchantment f_44983_ = register("sweeping", new Enchantment(EnchantmentCategory.WEAPON, 3));
	public static final Enchantment f_44986_ = register("unbreaking", new Enchantment(EnchantmentCategory.BREAKABLE, 3));
	public static final Enchantment f_44988_ = register("power", new Enchantment(EnchantmentCategory.BOW, 5));
	public static final Enchantment f_44959_ = register("multishot", new Enchantment(EnchantmentCategory.CROSSBOW, 1));
	public static final Enchantment f_44960_ = register("quick_charge", new Enchantment(EnchantmentCategory.CROSSBOW, 3));
	public static final Enchantment f_44961_ = register("piercing", new Enchantment(EnchantmentCategory.CROSSBOW, 4));

	private static Enchantment register(String name, Enchantment enchantment) {
		BY_ID.put(new ResourceLocation("minecraft", name), enchantment);
		return enchantment;
	}

	@Nullable
	public static ResourceLocation idOf(Enchantment enchantment) {
		for (Map.Entry<ResourceLocation, Enchantment> e : BY_ID.entrySet()) {
			if (e.getValue() == enchantment) {
				return e.getKey();
			}
		}
		return null;
	}

	@Nullable
	public static Enchantment byId(@Nullable ResourceLocation id) {
		return id == null ? null : BY_ID.get(id);
	}
}
