// Stand-in for Curios' per-entity curio inventory: a plain map of slot types to rows of stacks.
package top.theillusivec4.curios.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public class CuriosInventory implements ICuriosItemHandler {
	private static final Map<LivingEntity, CuriosInventory> INVENTORIES = new WeakHashMap<>();

	private final LivingEntity wearer;
	private final Map<String, List<ItemStack>> slots = new LinkedHashMap<>();

	private CuriosInventory(LivingEntity wearer) {
		this.wearer = wearer;
	}

	public static CuriosInventory get(LivingEntity entity) {
		return INVENTORIES.computeIfAbsent(entity, CuriosInventory::new);
	}

	public static CuriosInventory getIfPresent(LivingEntity entity) {
		return INVENTORIES.get(entity);
	}

	@Override
	public void setEquippedCurio(String identifier, int index, ItemStack stack) {
		// Any identifier and index are accepted, the row growing with empty stacks, while Curios
		// writes only into slots that already exist for that identifier.
		List<ItemStack> row = slots.computeIfAbsent(identifier, id -> new ArrayList<>());
		while (row.size() <= index) {
			row.add(ItemStack.f_41583_);
		}
		row.set(index, stack);
	}

	@Override
	public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
		List<SlotResult> found = findCurios(filter);
		return found.isEmpty() ? Optional.empty() : Optional.of(found.get(0));
	}

	@Override
	public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
		List<SlotResult> found = new ArrayList<>();
		for (Map.Entry<String, List<ItemStack>> entry : slots.entrySet()) {
			List<ItemStack> row = entry.getValue();
			for (int i = 0; i < row.size(); i++) {
				ItemStack stack = row.get(i);
				if (!stack.m_41619_() && filter.test(stack)) {
					// Every result is marked visible and not cosmetic, while Curios takes both
					// from the slot's own settings.
					found.add(new SlotResult(new SlotContext(entry.getKey(), wearer, i, false, true), stack));
				}
			}
		}
		return found;
	}

	void copyFrom(CuriosInventory other) {
		slots.clear();
		other.slots.forEach((id, row) -> slots.put(id, new ArrayList<>(row)));
	}
}
