// Stand-in for Minecraft's net.minecraft.world.item.Equipable: an item worn in an equipment slot.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
	EquipmentSlot m_40402_();

	default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
		ItemStack held = player.m_21120_(hand);
		EquipmentSlot slot = this.m_40402_();
		ItemStack worn = player.m_6844_(slot);
		// Unlike the game, a worn item with Curse of Binding does not block this swap, and no use
		// statistic is awarded.
		if (!worn.m_41619_() && worn.m_150930_(held.m_41720_()) && java.util.Objects.equals(worn.m_41783_(), held.m_41783_())) {
			return InteractionResultHolder.m_19100_(held);
		}
		ItemStack toHand = worn.m_41777_();
		player.m_8061_(slot, held.m_41777_());
		player.m_21008_(hand, toHand);
		return InteractionResultHolder.m_19092_(toHand, level.m_5776_());
	}

	@Nullable
	static Equipable m_269088_(ItemStack stack) {
		return stack.m_41720_() instanceof Equipable equipable ? equipable : null;
	}
}
