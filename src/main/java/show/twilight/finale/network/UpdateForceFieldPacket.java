/*
 * Carries a living entity's force-field state to the client: the server builds it from an entity
 * and its IForceFieldCapability, encode writes four ints and two booleans, the buffer constructor
 * reads them back in the same order, and Handler writes the values into the client's
 * ForceFieldHandler. The break and shake flags record whether the entity's f_19797_ equals the
 * capability's last break or shake tick, so the client can restamp those animations against its
 * own tick count.
 */
package show.twilight.finale.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.capabilities.shield.ForceFieldHandler;
import show.twilight.finale.capabilities.shield.IForceFieldCapability;

public class UpdateForceFieldPacket {
	private final int entityId;
	private final int tempCount, permCount, maxCount;
	private final boolean triggerBreakAnimation, triggerShakeAnimation;

	public UpdateForceFieldPacket(Entity entity, IForceFieldCapability cap) {
		this.entityId = entity.m_19879_();
		this.tempCount = cap.getTemporaryFields();
		this.permCount = cap.getPermanentFields();
		this.maxCount = cap.getMaxFields();
		// True only when the break happened on the very tick the packet is built: f_19797_ 500
		// with a last break tick of 500 gives true, 499 gives false.
		this.triggerBreakAnimation = entity.f_19797_ == cap.getLastBreakTick();
		this.triggerShakeAnimation = entity.f_19797_ == cap.getLastShakeTick();
	}

	/**
	 * Reads in exactly the order encode writes; reordering either side shifts every later value.
	 */
	public UpdateForceFieldPacket(FriendlyByteBuf buf) {
		this.entityId = buf.readInt();
		this.tempCount = buf.readInt();
		this.permCount = buf.readInt();
		this.maxCount = buf.readInt();
		this.triggerBreakAnimation = buf.readBoolean();
		this.triggerShakeAnimation = buf.readBoolean();
	}

	public void encode(FriendlyByteBuf buf) {
		buf.writeInt(entityId);
		buf.writeInt(tempCount);
		buf.writeInt(permCount);
		buf.writeInt(maxCount);
		buf.writeBoolean(triggerBreakAnimation);
		buf.writeBoolean(triggerShakeAnimation);
	}

	public static class Handler {
		public static boolean onMessage(UpdateForceFieldPacket message, Supplier<NetworkEvent.Context> ctx) {
			// Work is queued onto the main client thread with enqueueWork; if the
			// Minecraft.f_91073_ world is null or the id isn't a LivingEntity with a
			// ForceFieldHandler, the packet does nothing.
			ctx.get().enqueueWork(() -> {
				if (Minecraft.m_91087_().f_91073_ != null) {
					Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(message.entityId);
					if (entity instanceof LivingEntity livingEntity) {
						livingEntity.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(cap -> {
							if (cap instanceof ForceFieldHandler handler) {
								try {
									// Fields are written by reflection using the names maxFields,
									// temporaryFields, permanentFields, timer, lastBreakTick and
									// lastShakeTick; a renamed field makes getDeclaredField throw,
									// which is caught and printed below, and fields set before it
									// keep their new values.
									java.lang.reflect.Field maxFieldsField = ForceFieldHandler.class.getDeclaredField("maxFields");
									maxFieldsField.setAccessible(true);
									maxFieldsField.setInt(handler, message.maxCount);

									java.lang.reflect.Field tempField = ForceFieldHandler.class.getDeclaredField("temporaryFields");
									tempField.setAccessible(true);
									tempField.setInt(handler, message.tempCount);

									java.lang.reflect.Field permField = ForceFieldHandler.class.getDeclaredField("permanentFields");
									permField.setAccessible(true);
									permField.setInt(handler, message.permCount);

									java.lang.reflect.Field timerField = ForceFieldHandler.class.getDeclaredField("timer");
									timerField.setAccessible(true);
									// The timer isn't sent, so the client restarts it at the full
									// TEMPORARY_DURATION whenever any temporary field exists, or 0
									// when there are none.
									timerField.setInt(handler, message.tempCount > 0 ? ForceFieldHandler.TEMPORARY_DURATION : 0);

									java.lang.reflect.Field breakTickField = ForceFieldHandler.class.getDeclaredField("lastBreakTick");
									breakTickField.setAccessible(true);
									java.lang.reflect.Field shakeTickField = ForceFieldHandler.class.getDeclaredField("lastShakeTick");
									shakeTickField.setAccessible(true);

									// A triggered animation is stamped with the client entity's
									// current f_19797_; otherwise -100 is written, which can't
									// equal a tick count counting up from 0.
									if (message.triggerBreakAnimation) {
										breakTickField.setInt(handler, livingEntity.f_19797_);
									} else {
										breakTickField.setInt(handler, -100);
									}

									if (message.triggerShakeAnimation) {
										shakeTickField.setInt(handler, livingEntity.f_19797_);
									} else {
										shakeTickField.setInt(handler, -100);
									}

									// getMethod finds only a public method on the entity's runtime
									// class; entities without it throw, which is ignored so the
									// values set above still stand.
									try {
										java.lang.reflect.Method m = livingEntity.getClass().getMethod("setForceFieldRenderNeedsUpdate");
										m.invoke(livingEntity);
									} catch (Exception ignored) {}

								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					}
				}
			});
			// Marked handled at once, before the queued work has run.
			ctx.get().setPacketHandled(true);
			return true;
		}
	}
}
