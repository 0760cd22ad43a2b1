// Stand-in for Minecraft's net.minecraft.world.item.armortrim.ArmorTrim: a trim (material and pattern ids) read from a stack's "Trim" tag.
package net.minecraft.world.item.armortrim;

import java.util.Optional;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

public class ArmorTrim {
	private final ResourceLocation material;
	private final ResourceLocation pattern;

	public ArmorTrim(ResourceLocation material, ResourceLocation pattern) {
		this.material = material;
		this.pattern = pattern;
	}

	/**
	 * No registry lookup here, and registryAccess is ignored.
	 */
	public static Optional<ArmorTrim> m_266285_(RegistryAccess registryAccess, ItemStack stack) {
		CompoundTag trim = stack.m_41737_("Trim");
		if (trim == null || trim.m_128461_("material").isEmpty() || trim.m_128461_("pattern").isEmpty()) {
			return Optional.empty();
		}
		return Optional.of(new ArmorTrim(new ResourceLocation(trim.m_128461_("material")), new ResourceLocation(trim.m_128461_("pattern"))));
	}

	/**
	 * armorMaterial is ignored here; the game may swap the suffix per armour material.
	 */
	public ResourceLocation m_267774_(ArmorMaterial armorMaterial) {
		return new ResourceLocation(this.pattern.m_135827_(), "trims/models/armor/" + this.pattern.m_135815_() + "_leggings_" + this.material.m_135815_());
	}

	public ResourceLocation m_267606_(ArmorMaterial armorMaterial) {
		return new ResourceLocation(this.pattern.m_135827_(), "trims/models/armor/" + this.pattern.m_135815_() + "_" + this.material.m_135815_());
	}
}
