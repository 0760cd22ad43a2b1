// Stand-in for Minecraft's net.minecraft.world.item.HoeItem: a digger for the hoe-mineable blocks.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

/**
 * Using this hoe on a block does nothing here; in Minecraft it tills dirt.
 */
public class HoeItem extends DiggerItem {
	public HoeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Item.Properties properties) {
		super((float) attackDamageModifier, attackSpeedModifier, tier, BlockTags.f_144281_, properties);
	}
}
