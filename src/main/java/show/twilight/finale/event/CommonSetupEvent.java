/*
 * Registers the attribute set for each of five custom entity types when the mod event bus fires
 * attribute creation, so that the game has health and other stats to give those entities when it
 * creates them.
 */
package show.twilight.finale.event;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.AnnihilationHandEntity;
import show.twilight.finale.entity.CastleGuardianEntity;
import show.twilight.finale.entity.LoyalWraithEntity;
import show.twilight.finale.entity.TheTwilightHierophantEntity;
import show.twilight.finale.init.ModEntity;

@Mod.EventBusSubscriber(modid = "twilightforest_finale", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonSetupEvent {

	@SubscribeEvent
	public static void registerAttributes(final EntityAttributeCreationEvent event){
		// Each entity type is paired with the attributes built from its own createAttributes(). A
		// new entity type needs its own put call here, and the type must already be registered
		// when this event fires.
		event.put(ModEntity.ADHERENT_HIGH_PRIEST.get(), AdherentHighPriestEntity.createAttributes().m_22265_());
		event.put(ModEntity.THE_TWILIGHT_HIEROPHANT.get(), TheTwilightHierophantEntity.createAttributes().m_22265_());
		event.put(ModEntity.LOYAL_WRAITH.get(), LoyalWraithEntity.createAttributes().m_22265_());
		event.put(ModEntity.CASTLE_GUARDIAN.get(), CastleGuardianEntity.createAttributes().m_22265_());
		event.put(ModEntity.ANNIHILATION_HAND.get(), AnnihilationHandEntity.createAttributes().m_22265_());
	}


}
