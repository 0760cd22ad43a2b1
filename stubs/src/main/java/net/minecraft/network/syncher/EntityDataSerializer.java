// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: tags the value type of an accessor (no byte encoding).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
	default EntityDataAccessor<T> createAccessor(int id) {
		return new EntityDataAccessor<>(id, this);
	}

	static <T> EntityDataSerializer<T> simple() {
		return new EntityDataSerializer<T>() {};
	}
}
