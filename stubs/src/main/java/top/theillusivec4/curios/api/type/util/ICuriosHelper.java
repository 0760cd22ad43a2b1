// Stand-in for Curios' top.theillusivec4.curios.api.type.util.ICuriosHelper: lookups across an entity's curios.
package top.theillusivec4.curios.api.type.util;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosHelper {

	Optional<SlotResult> findFirstCurio(LivingEntity livingEntity, Predicate<ItemStack> filter);
}
