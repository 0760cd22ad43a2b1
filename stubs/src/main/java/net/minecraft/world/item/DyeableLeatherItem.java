// Stand-in for Minecraft's net.minecraft.world.item.DyeableLeatherItem: an item tinted by the colour in its display tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public interface DyeableLeatherItem {
	default int m_41121_(ItemStack stack) {
		CompoundTag display = stack.m_41737_("display");
		return display != null && display.m_128425_("color", Tag.TAG_ANY_NUMERIC) ? display.m_128451_("color") : 10511680;
	}
}
