package show.twilight.finale.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import show.twilight.finale.TwilightFinaleMod;

import twilightforest.item.PhantomArmorItem;

/**
 * Phantom armour for the legs, which Twilight Forest's phantom set lacks; it draws the leggings
 * layer from this mod's armour textures.
 */
public class PhantomLeggingsItem extends PhantomArmorItem {

    /**
     * Material and type pass unchanged to PhantomArmorItem.
     */
    public PhantomLeggingsItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * The same file is returned whatever the slot or layer type; the type argument is ignored, so
     * no second layer is asked for.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Leggings use the second (inner) armour layer.
        return TwilightFinaleMod.ARMOR_DIR + "phantom_2.png";
    }
}
