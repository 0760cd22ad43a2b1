// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes: kinds of path node (those the mod names).
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
	UNPASSABLE_RAIL,
	DANGER_FIRE,
	DAMAGE_FIRE
}
