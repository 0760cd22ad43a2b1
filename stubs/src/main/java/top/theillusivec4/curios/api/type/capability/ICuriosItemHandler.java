// Stand-in for Curios' top.theillusivec4.curios.api.type.capability.ICuriosItemHandler: an entity's curio slots.
package top.theillusivec4.curios.api.type.capability;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

/**
 * The curio slots of one living entity: slot types by identifier ("head", "charm", ...), each a
 * row of stacks by index.
 */
public interface ICuriosItemHandler {

    /** Puts a stack in slot {@code index} of the slot type {@code identifier}. */
    void setEquippedCurio(String identifier, int index, ItemStack stack);

    /** The first non-empty curio matching the filter, in slot type then index order. */
    Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter);

    /** Every non-empty curio matching the filter, in slot type then index order. */
    List<SlotResult> findCurios(Predicate<ItemStack> filter);
}
