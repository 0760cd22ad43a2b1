// Stand-in for Minecraft's net.minecraft.world.item.SmithingTemplateItem: a template with its descriptions and empty-slot icons.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class SmithingTemplateItem extends Item {
	private final Component appliesTo;
	private final Component ingredients;
	private final Component upgradeDescription;
	private final Component baseSlotDescription;
	private final Component additionsSlotDescription;
	private final List<ResourceLocation> baseSlotEmptyIcons;
	private final List<ResourceLocation> additionalSlotEmptyIcons;

	public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
		super(new Item.Properties());
		this.appliesTo = appliesTo;
		this.ingredients = ingredients;
		this.upgradeDescription = upgradeDescription;
		this.baseSlotDescription = baseSlotDescription;
		this.additionsSlotDescription = additionsSlotDescription;
		this.baseSlotEmptyIcons = baseSlotEmptyIcons;
		this.additionalSlotEmptyIcons = additionalSlotEmptyIcons;
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
		tooltip.add(this.upgradeDescription);
		tooltip.add(Component.m_237119_());
		tooltip.add(Component.m_237115_("item.minecraft.smithing_template.applies_to").m_130940_(ChatFormatting.GRAY));
		tooltip.add(Component.m_237113_(" ").m_7220_(this.appliesTo));
		tooltip.add(Component.m_237115_("item.minecraft.smithing_template.ingredients").m_130940_(ChatFormatting.GRAY));
		tooltip.add(Component.m_237113_(" ").m_7220_(this.ingredients));
	}

	public Component getBaseSlotDescription() {
		return this.baseSlotDescription;
	}

	public Component getAdditionSlotDescription() {
		return this.additionsSlotDescription;
	}

	public List<ResourceLocation> getBaseSlotEmptyIcons() {
		return this.baseSlotEmptyIcons;
	}

	public List<ResourceLocation> getAdditionalSlotEmptyIcons() {
		return this.additionalSlotEmptyIcons;
	}
}
