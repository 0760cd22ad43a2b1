// Stand-in for Curios' top.theillusivec4.curios.api.type.capability.ICuriosItemHandler: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

/**
 * Only three of the Curios handler's methods are declared.
 */
public interface ICuriosItemHandler {

	void setEquippedCurio(String identifier, int index, ItemStack stack);

	Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter);

	List<SlotResult> findCurios(Predicate<ItemStack> filter);
}
