// Stand-in for Twilight Forest's twilightforest.enums.TwilightArmorMaterial: the armour materials the mod uses.
package twilightforest.enums;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

import twilightforest.TwilightForestMod;

public enum TwilightArmorMaterial implements ArmorMaterial {
	ARMOR_NAGA("naga_scale", 21, new int[]{2, 7, 6, 3}, 15, 0.5F),
	ARMOR_PHANTOM("phantom", 30, new int[]{3, 8, 6, 3}, 8, 2.5F);

	private static final int[] BASE_DURABILITY = new int[]{11, 16, 15, 13};
	private static final SoundEvent EQUIP_SOUND = SoundEvent.m_262824_(new ResourceLocation("minecraft", "item.armor.equip_generic"));

	private final String name;
	private final int durabilityMultiplier;
	private final int[] defense;
	private final int enchantmentValue;
	private final float toughness;

	TwilightArmorMaterial(String name, int durabilityMultiplier, int[] defense, int enchantmentValue, float toughness) {
		this.name = name;
		this.durabilityMultiplier = durabilityMultiplier;
		this.defense = defense;
		this.enchantmentValue = enchantmentValue;
		this.toughness = toughness;
	}

	private static int index(ArmorItem.Type type) {
		return switch (type) {
			case HELMET -> 0;
			case CHESTPLATE -> 1;
			case LEGGINGS -> 2;
			case BOOTS -> 3;
		};
	}

	@Override
	public int m_266425_(ArmorItem.Type type) {
		return BASE_DURABILITY[index(type)] * durabilityMultiplier;
	}

	@Override
	public int m_7366_(ArmorItem.Type type) {
		return defense[index(type)];
	}

	@Override
	public int m_6646_() {
		return enchantmentValue;
	}

	@Override
	public SoundEvent m_7344_() {
		return EQUIP_SOUND;
	}

	/**
	 * Both materials give the empty ingredient in this stub, so neither can be repaired with an
	 * item, unlike Twilight Forest, where naga armour is repaired with naga scales.
	 */
	@Override
	public Ingredient m_6230_() {
		return Ingredient.f_43901_;
	}

	@Override
	public String m_6082_() {
		return TwilightForestMod.ID + ":" + name;
	}

	@Override
	public float m_6651_() {
		return toughness;
	}

	@Override
	public float m_6649_() {
		return 0.0F;
	}
}
