// Stand-in for Twilight Forest's twilightforest.item.PhantomArmorItem: a piece of phantom armour.
package twilightforest.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class PhantomArmorItem extends ArmorItem {

	public PhantomArmorItem(ArmorMaterial material, Type type, Properties properties) {
		super(material, type, properties);
	}
}
