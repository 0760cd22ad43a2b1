// Stand-in for Curios' top.theillusivec4.curios.api.event.DropRulesEvent: lets listeners decide what a dying entity's curios do.
package top.theillusivec4.curios.api.event;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

import top.theillusivec4.curios.api.type.capability.ICurio;

public class DropRulesEvent extends LivingEvent {
	private final List<Map.Entry<Predicate<ItemStack>, ICurio.DropRule>> overrides = new ArrayList<>();

	/**
	 * Carries only the entity, while Curios' event also holds the damage source, looting level,
	 * recent-hit flag and the curio handler.
	 */
	public DropRulesEvent(LivingEntity entity) {
		super(entity);
	}

	public void addOverride(Predicate<ItemStack> predicate, ICurio.DropRule dropRule) {
		overrides.add(new AbstractMap.SimpleImmutableEntry<>(predicate, dropRule));
	}

	public List<Map.Entry<Predicate<ItemStack>, ICurio.DropRule>> getOverrides() {
		return Collections.unmodifiableList(overrides);
	}
}
