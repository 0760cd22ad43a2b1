package show.twilight.finale.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

import show.twilight.finale.TwilightFinaleMod;

/**
 * The naga scale pieces Twilight Forest's naga set lacks (helmet and boots); they draw the outer
 * armour layer from this mod's armour textures.
 */
public class NagaExtraArmorItem extends ArmorItem {

    public NagaExtraArmorItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * The same file is returned for every slot and every layer type, so the type argument is
     * ignored for any piece made with this class.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Helmet and boots both use the first (outer) armour layer.
        return TwilightFinaleMod.ARMOR_DIR + "naga_scale_1.png";
    }
}
