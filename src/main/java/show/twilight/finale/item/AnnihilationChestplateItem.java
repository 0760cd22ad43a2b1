package show.twilight.finale.item;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import show.twilight.finale.TwilightFinaleMod;
import show.twilight.finale.init.ModEffect;

/**
 * While worn in the chest slot this chestplate keeps the annihilation cube effect on its wearer;
 * the effect does the rest (crouching summons or dismisses the cube).
 */
public class AnnihilationChestplateItem extends ArmorItem {

    public AnnihilationChestplateItem(ArmorMaterial material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    /**
     * This runs for every carried copy each tick; only the copy in the chest slot grants the
     * effect.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // The effect lives on the server, where it spawns and removes the cube.
        if (level.m_5776_() || !(entity instanceof Player player)) return;

        MobEffect effect = ModEffect.ANNIHILATION_CUBE.get();
        // Identity check: this very stack must be the worn one, not just an equal copy.
        boolean worn = player.m_6844_(EquipmentSlot.CHEST) == stack;
        if (worn) {
            // Given once with no end (-1 is an infinite duration): renewing a running effect would
            // run its removal hook, which dismisses the cube.
            if (!player.m_21023_(effect)) {
                // Level I, with no ambient flag and no particles; only the icon is shown.
                player.m_7292_(new MobEffectInstance(effect, -1, 0, false, false, true));
            }
        } else if (player.m_21023_(effect) && !(player.m_6844_(EquipmentSlot.CHEST).m_41720_() instanceof AnnihilationChestplateItem)) {
            // Taken off but still carried: the effect ends, which also dismisses the cube.
            player.m_21195_(effect);
        }
    }

    /**
     * One texture is used for every slot and layer type.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return TwilightFinaleMod.ARMOR_DIR + "annihilation_1.png";
    }
}
