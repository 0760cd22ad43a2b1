// Stand-in for Minecraft's net.minecraft.world.level.biome.Biome: a biome entry, kept only as a registry value.
package net.minecraft.world.level.biome;

public class Biome {
}
