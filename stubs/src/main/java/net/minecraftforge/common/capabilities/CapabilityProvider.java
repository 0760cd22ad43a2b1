// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityProvider: the capabilities attached to a game object.
package net.minecraftforge.common.capabilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class CapabilityProvider<B> implements ICapabilityProvider {
	private final Class<B> baseClass;
	private final List<ResourceLocation> keys = new ArrayList<>();
	private final List<ICapabilityProvider> providers = new ArrayList<>();
	private final List<Runnable> invalidationListeners = new ArrayList<>();
	private boolean gathered;
	private boolean valid = true;

	protected CapabilityProvider(Class<B> baseClass) {
		this.baseClass = baseClass;
	}

	@SuppressWarnings("unchecked")
	protected final void gatherCapabilities() {
		if (gathered) {
			return;
		}
		gathered = true;
		AttachCapabilitiesEvent<B> event = new AttachCapabilitiesEvent<>(baseClass, (B) this);
		MinecraftForge.EVENT_BUS.post(event);
		for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : event.getCapabilities().entrySet()) {
			keys.add(entry.getKey());
			providers.add(entry.getValue());
		}
		invalidationListeners.addAll(event.getListeners());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (!valid) {
			return LazyOptional.empty();
		}
		for (ICapabilityProvider provider : providers) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent()) {
				return found;
			}
		}
		return LazyOptional.empty();
	}

	public void invalidateCaps() {
		valid = false;
		invalidationListeners.forEach(Runnable::run);
	}

	public void reviveCaps() {
		valid = true;
	}

	@SuppressWarnings("unchecked")
	protected final CompoundTag serializeCaps() {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < providers.size(); i++) {
			if (providers.get(i) instanceof INBTSerializable<?> serializable) {
				tag.m_128365_(keys.get(i).toString(), ((INBTSerializable<Tag>) serializable).serializeNBT());
			}
		}
		// Null when nothing was written; Forge gives null only with no attached providers, else
		// the tag, even empty.
		return tag.m_128456_() ? null : tag;
	}

	@SuppressWarnings("unchecked")
	protected final void deserializeCaps(CompoundTag tag) {
		for (int i = 0; i < providers.size(); i++) {
			String key = keys.get(i).toString();
			if (providers.get(i) instanceof INBTSerializable<?> serializable && tag.m_128441_(key)) {
				((INBTSerializable<Tag>) serializable).deserializeNBT(tag.m_128423_(key));
			}
		}
	}
}
