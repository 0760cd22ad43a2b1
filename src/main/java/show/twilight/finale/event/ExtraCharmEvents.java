/*
 * Intercepts player deaths and cancels them when a tier-three charm of life or a glass heart can
 * be consumed, either from the inventory or from a Curios slot. applyDeathItems narrows the event
 * down to real players on the server, and charmOfLife then consumes the items and applies healing,
 * effects, visuals, sound and a statistic. hasCharmCurio is the fallback consumer, and it only
 * acts when the Curios mod is loaded.
 */
package show.twilight.finale.event;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.init.ModItem;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import twilightforest.entity.CharmEffect;
import twilightforest.init.TFEntities;
import twilightforest.init.TFSounds;
import twilightforest.init.TFStats;
import twilightforest.util.TFItemStackUtils;

@Mod.EventBusSubscriber(modid = "twilightforest_finale")
public class ExtraCharmEvents {

	/**
	 * Highest priority lets the charm cancel the death before lower-priority listeners react to
	 * it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void applyDeathItems(LivingDeathEvent event) {
		LivingEntity living = event.getEntity();
		// Returns early on the client side, for non-players and for FakePlayer instances, so
		// automated fake players never consume charms.
		if (living.m_9236_().m_5776_() || !(living instanceof Player) || living instanceof FakePlayer) {
			return;
		}

		Player player = (Player) living;
		// Players for whom either of these two state checks holds skip the charm logic and die
		// normally.
		if (!player.m_7500_() && !player.m_5833_()) {
			if (charmOfLife(player)) {
				// Cancelling the death keeps the player alive, and charmOfLife has already
				// restored their health.
				event.setCanceled(true);
				return;
			}
		}
	}

	private static boolean charmOfLife(Player player) {
		// Both items are checked before either one takes effect. Each check consumes one copy from
		// the inventory first, or failing that one copy from a curio slot, and the ||
		// short-circuits so that at most one copy of each item is spent. A player holding both
		// items spends one of each and gets both sets of effects.
		boolean charm3 = TFItemStackUtils.consumeInventoryItem(player, ModItem.CHARM_OF_LIFE_3.get()) || hasCharmCurio(ModItem.CHARM_OF_LIFE_3.get(), player);
		boolean glassheart = TFItemStackUtils.consumeInventoryItem(player, ModItem.GLASS_HEART.get()) || hasCharmCurio(ModItem.GLASS_HEART.get(), player);
		if (!(charm3 || glassheart)) {
			return false;
		} else {
			if (glassheart) {
				// The glass heart sets health to a fixed 6.0 and adds six effects. One lasts 100
				// ticks (5 seconds) and five last 300 ticks (15 seconds); amplifier 4 means level
				// V.
				player.m_21153_(6.0F);
				player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 100, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 300, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 300, 4));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 300, 4));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 300, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 300, 0));
			}

			if (charm3) {
				// This block runs after the glass heart block, so when both items were used the
				// full-health restore overrides the 6.0 value. The force field capability, if
				// present, is also refilled. Its effects last 600 ticks (30 seconds), one of them
				// at amplifier 3.
				player.m_21153_(player.m_21233_());
				player.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent((given) -> given.replenishFields());
				player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600, 3));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 0));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600, 0));
			}

			// Two CharmEffect entities are spawned, and the second is given an offset of pi so the
			// pair sit half a turn apart. When both items were used, the glass heart item is the
			// one shown.
			CharmEffect effect = new CharmEffect(TFEntities.CHARM_EFFECT.get(), player.m_9236_(), player, glassheart ? ModItem.GLASS_HEART.get() : ModItem.CHARM_OF_LIFE_3.get());
			player.m_9236_().m_7967_(effect);
			effect = new CharmEffect(TFEntities.CHARM_EFFECT.get(), player.m_9236_(), player, glassheart ? ModItem.GLASS_HEART.get() : ModItem.CHARM_OF_LIFE_3.get());
			effect.offset = 3.1415927F;
			player.m_9236_().m_7967_(effect);
			player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), TFSounds.CHARM_LIFE.get(), player.m_5720_(), 1.0F, 1.0F);
			if (player instanceof ServerPlayer) {
				player.m_36220_(TFStats.LIFE_CHARMS_ACTIVATED.get());
			}

			return true;
		}
	}


	/**
	 * Only touches Curios classes when the mod is loaded. Otherwise it shrinks the first matching
	 * curio stack by one, so the method both tests for the item and consumes it.
	 */
	private static boolean hasCharmCurio(Item item, Player player){
		if(ModList.get().isLoaded("curios")){
			Optional<SlotResult> slot = CuriosApi.getCuriosHelper().findFirstCurio(player, stack -> {
				return stack.m_150930_(item);
			});

			if(slot.isPresent()){
				slot.get().stack().m_41774_(1);
				return true;
			}
		}
		return false;
	}
}
