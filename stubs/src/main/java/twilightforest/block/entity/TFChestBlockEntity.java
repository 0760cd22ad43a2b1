// Stand-in for Twilight Forest's twilightforest.block.entity.TFChestBlockEntity: a chest's 27 slots.
package twilightforest.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import twilightforest.init.TFBlockEntities;

public class TFChestBlockEntity extends BlockEntity {
	/**
	 * The items are not saved or loaded with the block in this stub, while Twilight Forest's chest
	 * keeps them across reloads.
	 */
	private final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

	public TFChestBlockEntity(BlockPos pos, BlockState state) {
		super(TFBlockEntities.TF_CHEST.get(), pos, state);
	}

	public int getContainerSize() {
		return items.size();
	}

	public ItemStack getItem(int slot) {
		return items.get(slot);
	}

	public void setItem(int slot, ItemStack stack) {
		items.set(slot, stack);
	}
}
