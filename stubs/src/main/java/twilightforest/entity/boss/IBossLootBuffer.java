// Stand-in for Twilight Forest's twilightforest.entity.boss.IBossLootBuffer: a boss keeps its loot until it puts it in a chest.
package twilightforest.entity.boss;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

import twilightforest.block.entity.TFChestBlockEntity;

public interface IBossLootBuffer {

	NonNullList<ItemStack> getItemStacks();

	default void addDeathItems(ItemStack stack) {
		NonNullList<ItemStack> stacks = this.getItemStacks();
		for (int i = 0; i < stacks.size(); i++) {
			if (stacks.get(i).m_41619_()) {
				stacks.set(i, stack);
				return;
			}
		}
	}

	static <T extends LivingEntity & IBossLootBuffer> void saveDropsIntoBoss(T boss, LootParams params, ServerLevel level) {
		ResourceLocation tableId = boss.m_5743_();
		if (tableId == null) {
			return;
		}
		LootTable table = level.m_7654_().getLootData().getLootTable(tableId);
		List<ItemStack> stacks = table.getRandomItems(params);
		for (ItemStack stack : stacks) {
			boss.addDeathItems(stack);
		}
	}

	static <T extends LivingEntity & IBossLootBuffer> void depositDropsIntoChest(T boss, BlockState chest, BlockPos pos, ServerLevel level) {
		level.m_7731_(pos, chest, 2);
		NonNullList<ItemStack> stacks = boss.getItemStacks();
		if (level.m_7702_(pos) instanceof TFChestBlockEntity chestEntity) {
			for (int i = 0; i < stacks.size() && i < chestEntity.getContainerSize(); i++) {
				if (!stacks.get(i).m_41619_()) {
					chestEntity.setItem(i, stacks.get(i));
				}
			}
		}
		for (int i = 0; i < stacks.size(); i++) {
			stacks.set(i, ItemStack.f_41583_);
		}
	}
}
