// Stand-in for Minecraft's net.minecraft.world.item.Rarity (Forge lets mods add more): a named colour for item names.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

/**
 * A class here, not the game's enum, so it has no values() or ordinal().
 */
public final class Rarity {
	public static final Rarity COMMON = new Rarity("COMMON", ChatFormatting.WHITE);
	public static final Rarity UNCOMMON = new Rarity("UNCOMMON", ChatFormatting.YELLOW);
	public static final Rarity RARE = new Rarity("RARE", ChatFormatting.AQUA);
	public static final Rarity EPIC = new Rarity("EPIC", ChatFormatting.LIGHT_PURPLE);

	public final ChatFormatting f_43022_;
	private final String name;

	private Rarity(String name, ChatFormatting color) {
		this.name = name;
		this.f_43022_ = color;
	}

	public static Rarity create(String name, ChatFormatting color) {
		return new Rarity(name, color);
	}

	public String name() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
