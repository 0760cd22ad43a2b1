// Stand-in for Curios' top.theillusivec4.curios.api.CuriosApi: the entry point to entities' curio slots.
package top.theillusivec4.curios.api;

import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;

import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;
import top.theillusivec4.curios.common.CuriosInventory;

public final class CuriosApi {
	private static final ICuriosHelper HELPER = (entity, filter) -> {
		CuriosInventory inventory = CuriosInventory.getIfPresent(entity);
		return inventory == null ? Optional.empty() : inventory.findFirstCurio(filter);
	};

	private CuriosApi() {
	}

	public static ICuriosHelper getCuriosHelper() {
		return HELPER;
	}

	public static LazyOptional<ICuriosItemHandler> getCuriosInventory(LivingEntity livingEntity) {
		// Creates an inventory for any living entity, so the result is never empty, while Curios
		// gives an empty one for entities without its capability.
		CuriosInventory inventory = CuriosInventory.get(livingEntity);
		return LazyOptional.of(() -> inventory);
	}
}
