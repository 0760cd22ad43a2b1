// Stand-in for Minecraft's net.minecraft.world.item.UseAnim: how an item in use is held.
package net.minecraft.world.item;

/**
 * Fewer constants than Minecraft, so ordinals differ.
 */
public enum UseAnim {
	NONE,
	BLOCK,
	BOW,
	CROSSBOW
}
