// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named property with a fixed list of values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Without equals or hashCode, properties compare by identity, unlike Minecraft's, which compare
 * name and value class.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> valueClass;

	protected Property(String name, Class<T> valueClass) {
		this.name = name;
		this.valueClass = valueClass;
	}

	public String getName() {
		return name;
	}

	public abstract Collection<T> getPossibleValues();

	public abstract String getName(T value);

	public Optional<T> getValue(String text) {
		for (T value : getPossibleValues()) {
			if (getName(value).equals(text)) {
				return Optional.of(value);
			}
		}
		return Optional.empty();
	}

	protected static <V> List<V> copyOf(Collection<V> values) {
		return List.copyOf(values);
	}

	@Override
	public String toString() {
		return "Property{name=" + name + ", values=" + getPossibleValues() + "}";
	}
}
