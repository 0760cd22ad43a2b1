// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	@Nullable
	public AttributeInstance m_22146_(Attribute attribute) {
		return attributes.computeIfAbsent(attribute, supplier::m_22250_);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		return instance != null ? instance.m_22135_() : supplier.m_22245_(attribute);
	}

	public double m_22185_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		return instance != null ? instance.m_22115_() : supplier.m_22247_(attribute);
	}

	public ListTag m_22180_() {
		ListTag list = new ListTag();
		for (AttributeInstance instance : attributes.values()) {
			if (instance == null) continue;
			CompoundTag tag = new CompoundTag();
			// Minecraft writes the namespaced registry key here, such as
			// minecraft:generic.max_health, and its loader accepts either form; this stub writes
			// the bare name and, in the loader below, skips a namespaced one.
			tag.m_128359_("Name", Attributes.nameOf(instance.m_22099_()));
			tag.m_128347_("Base", instance.m_22115_());
			ListTag mods = new ListTag();
			for (AttributeModifier m : instance.permanentModifiers()) {
				CompoundTag mt = new CompoundTag();
				mt.m_128359_("Name", m.m_22214_());
				mt.m_128347_("Amount", m.m_22218_());
				mt.m_128405_("Operation", m.m_22217_().ordinal());
				mt.m_128362_("UUID", m.m_22209_());
				mods.add(mt);
			}
			if (!mods.isEmpty()) tag.m_128365_("Modifiers", mods);
			list.add(tag);
		}
		return list;
	}

	public void m_22168_(ListTag list) {
		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag = list.m_128728_(i);
			Attribute attribute = Attributes.BY_NAME.get(tag.m_128461_("Name"));
			if (attribute == null) continue;
			AttributeInstance instance = m_22146_(attribute);
			if (instance == null) continue;
			instance.m_22100_(tag.m_128459_("Base"));
			if (tag.m_128441_("Modifiers")) {
				ListTag mods = tag.m_128437_("Modifiers", Tag.TAG_COMPOUND);
				for (int j = 0; j < mods.size(); j++) {
					CompoundTag mt = mods.m_128728_(j);
					AttributeModifier m = new AttributeModifier(mt.m_128342_("UUID"), mt.m_128461_("Name"), mt.m_128459_("Amount"), AttributeModifier.Operation.m_22236_(mt.m_128451_("Operation")));
					instance.m_22120_(m.m_22209_());
					instance.m_22125_(m);
				}
			}
		}
	}
}
