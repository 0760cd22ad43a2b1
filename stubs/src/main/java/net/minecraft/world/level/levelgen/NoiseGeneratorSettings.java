// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseGeneratorSettings: noise settings, kept only as a registry value.
package net.minecraft.world.level.levelgen;

public class NoiseGeneratorSettings {
}
