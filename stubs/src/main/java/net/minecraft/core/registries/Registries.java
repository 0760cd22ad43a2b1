// Stand-in for Minecraft's net.minecraft.core.registries.Registries: the registry keys the mod and its stand-ins name.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;

public final class Registries {
	public static final ResourceKey<Registry<Block>> f_256747_ = create("block");
	public static final ResourceKey<Registry<Level>> f_256858_ = create("dimension");
	public static final ResourceKey<Registry<LevelStem>> f_256862_ = create("dimension");
	public static final ResourceKey<Registry<Biome>> f_256952_ = create("worldgen/biome");
	public static final ResourceKey<Registry<DimensionType>> f_256787_ = create("dimension_type");
	public static final ResourceKey<Registry<NoiseGeneratorSettings>> f_256932_ = create("worldgen/noise_settings");
	public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = create("creative_mode_tab");
	public static final ResourceKey<Registry<DamageType>> f_268580_ = create("damage_type");

	private Registries() {}

	private static <T> ResourceKey<Registry<T>> create(String name) {
		return ResourceKey.m_135788_(new ResourceLocation(name));
	}
}
