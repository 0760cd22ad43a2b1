// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: a map by accessor that tells its entity of changes.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();

	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
		synchronized (ID_COUNTS) {
			int id;
			if (ID_COUNTS.containsKey(clazz)) {
				id = ID_COUNTS.get(clazz) + 1;
			} else {
				int parent = -1;
				for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
					if (ID_COUNTS.containsKey(c)) {
						parent = ID_COUNTS.get(c);
						break;
					}
				}
				// No cap on ids here; Minecraft throws once an id passes 254.
				id = parent + 1;
			}
			ID_COUNTS.put(clazz, id);
			return serializer.createAccessor(id);
		}
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key)) {
			throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
		}
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key)) {
			throw new IllegalArgumentException("Unknown data item " + key + " on " + entity.getClass().getName());
		}
		return (T) values.get(key);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		set(key, value, false);
	}

	public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
		if (!values.containsKey(key)) {
			throw new IllegalArgumentException("Unknown data item " + key + " on " + entity.getClass().getName());
		}
		if (force || !Objects.equals(values.get(key), value)) {
			// Minecraft also marks the item dirty for sending to clients; this stub only stores
			// the value and notifies the entity.
			values.put(key, value);
			entity.m_7350_(key);
		}
	}

	public boolean hasItem(EntityDataAccessor<?> key) {
		return values.containsKey(key);
	}
}
