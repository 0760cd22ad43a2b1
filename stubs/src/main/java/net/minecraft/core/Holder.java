// Stand-in for Minecraft's net.minecraft.core.Holder: a reference to a registry value by key, with the tags it is in.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T m_203334_();

	Optional<ResourceKey<T>> m_203543_();

	default boolean m_203565_(ResourceKey<T> key) {
		return m_203543_().map(k -> k == key).orElse(false);
	}

	default boolean m_203656_(TagKey<T> tag) {
		return false;
	}

	/**
	 * Tags come only from addTag in this stub, while the real Reference has its tags bound by the
	 * registry that owns it.
	 */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final Set<TagKey<T>> tags = new HashSet<>();
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> m_205785_() { return key; }

		@Override
		public T m_203334_() { return value; }

		@Override
		public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }

		@Override
		public boolean m_203656_(TagKey<T> tag) { return tags.contains(tag); }

		public void addTag(TagKey<T> tag) { tags.add(tag); }

		@Override
		public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
