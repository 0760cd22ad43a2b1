// Stand-in for Minecraft's net.minecraft.world.level.dimension.DimensionType: a dimension's type, kept only as a registry value.
package net.minecraft.world.level.dimension;

public class DimensionType {
}
