// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: main, armour and offhand stacks with the game's add rules.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	public void m_36068_() {
		for (NonNullList<ItemStack> list : compartments) {
			for (int i = 0; i < list.size(); ++i) {
				if (!list.get(i).m_41619_()) {
					list.get(i).m_41666_(this.f_35978_.m_9236_(), this.f_35978_, i, this.f_35977_ == i);
				}
			}
		}
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	public int m_6643_() {
		return f_35974_.size() + f_35975_.size() + f_35976_.size();
	}

	public ItemStack m_8020_(int slot) {
		for (NonNullList<ItemStack> list : compartments) {
			if (slot < list.size()) return list.get(slot);
			slot -= list.size();
		}
		return ItemStack.f_41583_;
	}

	public int m_36062_() {
		for (int i = 0; i < f_35974_.size(); ++i) {
			if (f_35974_.get(i).m_41619_()) return i;
		}
		return -1;
	}

	/**
	 * This stub scans only the main slots, unlike Minecraft, which first tries the selected hotbar
	 * slot and then the offhand before the rest.
	 */
	private int slotWithRemainingSpace(ItemStack stack) {
		for (int i = 0; i < f_35974_.size(); ++i) {
			ItemStack s = f_35974_.get(i);
			if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && s.m_41753_() && s.m_41613_() < s.m_41741_()) {
				return i;
			}
		}
		return -1;
	}

	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) {
			return false;
		}
		if (stack.m_41768_()) {
			int slot = m_36062_();
			if (slot >= 0) {
				f_35974_.set(slot, stack.m_41777_());
				stack.m_41764_(0);
				return true;
			}
			if (f_35978_.m_150110_().f_35937_) {
				stack.m_41764_(0);
				return true;
			}
			return false;
		}
		int before;
		do {
			before = stack.m_41613_();
			int slot = slotWithRemainingSpace(stack);
			if (slot < 0) slot = m_36062_();
			if (slot < 0) break;
			ItemStack target = f_35974_.get(slot);
			if (target.m_41619_()) {
				f_35974_.set(slot, stack.m_41777_());
				stack.m_41764_(0);
			} else {
				int move = Math.min(stack.m_41613_(), target.m_41741_() - target.m_41613_());
				target.m_41769_(move);
				stack.m_41774_(move);
			}
		} while (!stack.m_41619_() && stack.m_41613_() < before);
		if (stack.m_41613_() == before && f_35978_.m_150110_().f_35937_) {
			stack.m_41764_(0);
			return true;
		}
		return stack.m_41613_() < before;
	}

	public ListTag m_36026_(ListTag list) {
		for (int i = 0; i < f_35974_.size(); ++i) {
			if (!f_35974_.get(i).m_41619_()) {
				CompoundTag tag = new CompoundTag();
				tag.m_128344_("Slot", (byte) i);
				f_35974_.get(i).m_41739_(tag);
				list.add(tag);
			}
		}
		for (int i = 0; i < f_35975_.size(); ++i) {
			if (!f_35975_.get(i).m_41619_()) {
				CompoundTag tag = new CompoundTag();
				tag.m_128344_("Slot", (byte) (i + 100));
				f_35975_.get(i).m_41739_(tag);
				list.add(tag);
			}
		}
		for (int i = 0; i < f_35976_.size(); ++i) {
			if (!f_35976_.get(i).m_41619_()) {
				CompoundTag tag = new CompoundTag();
				tag.m_128344_("Slot", (byte) (i + 150));
				f_35976_.get(i).m_41739_(tag);
				list.add(tag);
			}
		}
		return list;
	}

	public void m_36035_(ListTag list) {
		f_35974_.clear();
		f_35975_.clear();
		f_35976_.clear();
		for (int i = 0; i < list.size(); ++i) {
			CompoundTag tag = list.m_128728_(i);
			int slot = tag.m_128445_("Slot") & 255;
			ItemStack stack = ItemStack.m_41712_(tag);
			if (!stack.m_41619_()) {
				if (slot < f_35974_.size()) f_35974_.set(slot, stack);
				else if (slot >= 100 && slot < f_35975_.size() + 100) f_35975_.set(slot - 100, stack);
				else if (slot >= 150 && slot < f_35976_.size() + 150) f_35976_.set(slot - 150, stack);
			}
		}
	}
}
