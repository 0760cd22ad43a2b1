// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the attributes a type has, with base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> baseValues;

	AttributeSupplier(Map<Attribute, Double> baseValues) {
		this.baseValues = Map.copyOf(baseValues);
	}

	public boolean m_22258_(Attribute attribute) {
		return baseValues.containsKey(attribute);
	}

	public double m_22247_(Attribute attribute) {
		Double v = baseValues.get(attribute);
		if (v == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		}
		return v;
	}

	public double m_22245_(Attribute attribute) {
		AttributeInstance instance = m_22250_(attribute);
		if (instance == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		}
		return instance.m_22135_();
	}

	public AttributeInstance m_22250_(Attribute attribute) {
		Double v = baseValues.get(attribute);
		if (v == null) {
			return null;
		}
		AttributeInstance instance = new AttributeInstance(attribute);
		instance.m_22100_(v);
		return instance;
	}

	public static Builder m_22244_() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier from) {
			values.putAll(from.baseValues);
		}

		public Builder m_22266_(Attribute attribute) {
			values.put(attribute, attribute.m_22082_());
			return this;
		}

		public Builder m_22268_(Attribute attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}
