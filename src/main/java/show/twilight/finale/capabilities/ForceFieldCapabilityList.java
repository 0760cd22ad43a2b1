package show.twilight.finale.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import show.twilight.finale.TwilightFinaleMod;
import show.twilight.finale.capabilities.shield.ForceFieldHandler;
import show.twilight.finale.capabilities.shield.IForceFieldCapability;

/**
 * Holds the force field capability and puts a handler on every living entity.
 */
public class ForceFieldCapabilityList {

	/**
	 * Resolved from the token's generic type, it only becomes usable once registerCapabilities has
	 * registered IForceFieldCapability.
	 */
	public static Capability<IForceFieldCapability> FORCE_FIELD = CapabilityManager.get(new CapabilityToken<>() {});

	/**
	 * Added on the Forge bus for generic type Entity; only living entities get a handler. The
	 * handler is saved with the entity under the key twilightforest_finale:force_field.
	 */
	public static void attachEntityCapability(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof LivingEntity living) {
			// One handler per entity, made at attach time and shared by the optional and the saved
			// data.
			ForceFieldHandler handler = new ForceFieldHandler(living);
			LazyOptional<IForceFieldCapability> optional = LazyOptional.of(() -> handler);
			event.addCapability(TwilightFinaleMod.prefix("force_field"), new ICapabilitySerializable<CompoundTag>() {
				@Override
				public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
					// The side is ignored: every side gets the same handler, and any other
					// capability gets an empty optional.
					return FORCE_FIELD.orEmpty(cap, optional);
				}

				@Override
				public CompoundTag serializeNBT() {
					// Stored with the entity under the force_field key; deserializeNBT reads the
					// same tag back into this same handler.
					return handler.serializeNBT();
				}

				@Override
				public void deserializeNBT(CompoundTag nbt) {
					handler.deserializeNBT(nbt);
				}
			});
		}
	}

	/**
	 * Mod bus; without it the capability stays unregistered.
	 */
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(IForceFieldCapability.class);
	}
}
