// Stand-in for Minecraft's net.minecraft.core.HolderGetter: looks up registry entries by key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderGetter<T> {
	Optional<Holder.Reference<T>> m_254926_(ResourceKey<T> key);

	default Holder.Reference<T> m_255043_(ResourceKey<T> key) {
		return m_254926_(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
	}
}
