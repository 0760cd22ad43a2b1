/*
 * Manages the force field capability. It ticks the capability on every living entity, lets an
 * active field absorb incoming attacks, carries the field over when a player is cloned, and pushes
 * its state to clients with UpdateForceFieldPacket. The sync helper runs on login, respawn and
 * dimension change, and whenever a player starts tracking another entity, so each client receives
 * both its own field and the fields of the entities it watches.
 */
package show.twilight.finale.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.projectile.ProverbsBolt;
import show.twilight.finale.network.TFNetworkHandler;
import show.twilight.finale.network.UpdateForceFieldPacket;

@Mod.EventBusSubscriber
public class ForceFieldEvents {

	@SubscribeEvent
	public static void updateCaps(LivingEvent.LivingTickEvent event){
		LivingEntity entity = event.getEntity();
		// Called every living tick so the capability can advance whatever per-tick state update()
		// keeps.
		entity.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent((given) -> given.update());
	}

	@SubscribeEvent
	public static void onLivingAttack(LivingAttackEvent event){
		LivingEntity entity = event.getEntity();
		DamageSource source = event.getSource();
		entity.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent((given) -> {
			// A field only absorbs a hit while at least one field is left and the damage source is
			// not in the checked damage type tag; tagged damage passes straight through.
			if(given.getFieldsLeft() > 0 && !source.m_269533_(DamageTypeTags.f_268738_)){
				// The high priest's fields break only when the direct attacker is a ProverbsBolt.
				// Any other hit just shakes the field and, if the responsible entity is a server
				// player, shows them an action-bar message.
				if(entity instanceof AdherentHighPriestEntity){
					if(source.m_7640_() instanceof ProverbsBolt){
						given.breakField();
					}else {
						given.triggerShake();
						if (source.m_7639_() instanceof ServerPlayer player) {
							player.m_5661_(Component.m_237115_("message.twilight_finale.shield_no_break"), true);
						}
					}
				}else {
					given.breakField();
				}
				// Every absorbed hit is cancelled, whether or not a field broke, so the entity
				// takes no damage from it.
				event.setCanceled(true);
			}
		});
	}


	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event) {
		// The original player's capabilities are invalidated on clone, so they must be revived
		// before they can be read. The state is then copied by writing it to NBT and reading it
		// back.
		event.getOriginal().reviveCaps();
		event.getOriginal().getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent((oldCap) -> {
			event.getEntity().getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(newCap -> {
				newCap.deserializeNBT(oldCap.serializeNBT()); // Just plain and simple copying between capabilities.
			});
		});
	}

	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event){
		if (event.getEntity() instanceof ServerPlayer player) {
			updateCapabilities(player, player);
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event){
		if (event.getEntity() instanceof ServerPlayer player) {
			updateCapabilities(player, player);
		}
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event){
		if (event.getEntity() instanceof ServerPlayer player) {
			updateCapabilities(player, player);
		}
	}

	@SubscribeEvent
	public static void onStartTracking(PlayerEvent.StartTracking event){
		if(event.getEntity() instanceof ServerPlayer player){
			updateCapabilities(player, event.getTarget());
		}
	}

	/**
	 * Sends the shielded entity's field state to the one given client only. Nothing is sent if the
	 * entity has no force field capability.
	 */
	private static void updateCapabilities(ServerPlayer clientTarget, Entity shielded){
		shielded.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(given ->
				TFNetworkHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> clientTarget), new UpdateForceFieldPacket(shielded, given)));
	}

}
