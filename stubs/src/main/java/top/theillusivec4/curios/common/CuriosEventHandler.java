// Stand-in for Curios' Forge-bus handlers: curios drop (or stay) on death and follow a player into its respawned copy.
package top.theillusivec4.curios.common;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class CuriosEventHandler {

	public static void onDeath(LivingDeathEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().f_46443_) return;
		CuriosInventory inventory = CuriosInventory.getIfPresent(entity);
		if (inventory == null) return;
		DropRulesEvent rules = new DropRulesEvent(entity);
		MinecraftForge.EVENT_BUS.post(rules);
		for (SlotResult result : inventory.findCurios(stack -> true)) {
			ItemStack stack = result.stack();
			ICurio.DropRule rule = ICurio.DropRule.DEFAULT;
			for (Map.Entry<Predicate<ItemStack>, ICurio.DropRule> override : rules.getOverrides()) {
				if (override.getKey().test(stack)) {
					rule = override.getValue();
					break;
				}
			}
			// Ignores the keepInventory game rule, Curse of Vanishing and each item's own drop
			// rule, all of which Curios applies.
			if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
			inventory.setEquippedCurio(result.slotContext().identifier(), result.slotContext().index(), ItemStack.f_41583_);
			if (rule != ICurio.DropRule.DESTROY) {
				entity.m_19983_(stack);
			}
		}
	}

	public static void onClone(PlayerEvent.Clone event) {
		CuriosInventory old = CuriosInventory.getIfPresent(event.getOriginal());
		if (old == null) return;
		CuriosInventory.get(event.getEntity()).copyFrom(old);
	}
}
