// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers: the serializers the code names.
package net.minecraft.network.syncher;

import java.util.Optional;

import net.minecraft.core.GlobalPos;
import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.simple();
	public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.simple();
	public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.simple();
	public static final EntityDataSerializer<ItemStack> ITEM_STACK = EntityDataSerializer.simple();
	public static final EntityDataSerializer<Boolean> f_135035_ = EntityDataSerializer.simple();
	public static final EntityDataSerializer<Optional<GlobalPos>> f_238113_ = EntityDataSerializer.simple();
	public static final EntityDataSerializer<java.util.OptionalInt> OPTIONAL_UNSIGNED_INT = EntityDataSerializer.simple();
	public static final EntityDataSerializer<Optional<java.util.UUID>> OPTIONAL_UUID = EntityDataSerializer.simple();
}
