/*
 * Registers one creative-mode tab under the mod namespace through a deferred register. The tab
 * gets a title from a translation key, an icon from a Twilight Forest item, and a display callback
 * that lists the mod's items in a fixed order. Items that come with default enchantments go
 * through generateGearWithEnchants. That helper adds the enchantments only when Twilight Forest's
 * defaultItemEnchants config is on, so the tab's contents follow that setting. The callback
 * resolves every ModItem registry object, so item registration must be done before the tab's
 * contents are built.
 */
package show.twilight.finale.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TFConfig;
import twilightforest.init.TFItems;

public class ModTab {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "twilightforest_finale");

    /**
     * The builder runs inside the registration supplier, and the icon is itself a supplier, so the
     * Twilight Forest item is only looked up when the icon is first needed.
     */
    public static final RegistryObject<CreativeModeTab> ITEMS = TABS.register("items", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.twilightforest_finale.items"))
                    .m_257737_(() -> new ItemStack(TFItems.CUBE_OF_ANNIHILATION.get()))
                    .m_257501_((parameters, output) -> {
                        // The order of these calls is the order of items in the tab, so moving a
                        // line moves that item's slot.
                        output.m_246326_(ModItem.KNIGHTMETAL_SHOVEL.get());
                        output.m_246326_(ModItem.KNIGHTMETAL_HOE.get());

                        output.m_246326_(ModItem.FIERY_AXE.get());
                        output.m_246326_(ModItem.FIERY_SHOVEL.get());
                        output.m_246326_(ModItem.FIERY_HOE.get());

                        // 最终之刃
                        generateGearWithEnchants(output, ModItem.FINALSLAYER_SWORD.get(),
                                new EnchantmentInstance(Enchantments.f_44977_, 4),
                                new EnchantmentInstance(Enchantments.f_44986_, 3),
                                new EnchantmentInstance(Enchantments.f_44983_, 2),
                                new EnchantmentInstance(Enchantments.f_44982_, 2)
                        );
                        // Plain items like this one are added by item, while enchanted gear is
                        // added as a prepared stack through the helper.
                        output.m_246326_(ModItem.TWILIGHT_RETROFITTING_SMITHING_TEMPLATE.get());
                        output.m_246326_(ModItem.PHANTOMMETAL_INGOT.get());
                        // 变身物品
                        output.m_246326_(ModItem.TRANSFORMATION_STICK.get());
                        // The three transformation items sit next to each other, after the
                        // template and ingot.
                        output.m_246326_(ModItem.TRANSFORMATION_ROOT.get());
                        output.m_246326_(ModItem.TRANSFORMATION_TOOL.get());
                        // 铠甲
                        output.m_246326_(ModItem.PHANTOM_LEGGINGS.get());
                        output.m_246326_(ModItem.PHANTOM_BOOTS.get());
                        output.m_246326_(ModItem.ANNIHILATION_CHESTPLATE.get());
                        // The helmet gets one enchantment at level 3, and the boots get two at
                        // levels 5 and 3, in the order given.
                        generateGearWithEnchants(output, ModItem.NAGA_HELMET.get(),
                                new EnchantmentInstance(Enchantments.f_44965_, 3));
                        generateGearWithEnchants(output, ModItem.NAGA_BOOTS.get(),
                                new EnchantmentInstance(Enchantments.f_44967_, 5),
                                new EnchantmentInstance(Enchantments.f_44966_, 3));
                        // 三次元弩
                        output.m_246326_(ModItem.TRIPLE_CROSSBOW.get());
                        // 追踪三次元弩
                        output.m_246326_(ModItem.SEEKER_CROSSBOW.get());
                        // 冰霜三次元弩
                        output.m_246326_(ModItem.ICE_CROSSBOW.get());
                        // 末影三次元弩
                        output.m_246326_(ModItem.ENDER_CROSSBOW.get());
                        // 箴言权杖
                        output.m_246326_(ModItem.PROVERBS_SCEPTER.get());
                        // 护盾权杖
                        output.m_246326_(ModItem.FORCE_FIELD_SCEPTER.get());
                        // 阴影权杖
                        output.m_246326_(ModItem.SHADOW_SCEPTER.get());
                        // 怨魂权杖
                        output.m_246326_(ModItem.WRAITH_SCEPTER.get());

                        // Accessories come before the spawner, trophy and spawn-egg entries that
                        // close the list.
                        output.m_246326_(ModItem.GLASS_HEART.get());
                        output.m_246326_(ModItem.CHARM_OF_LIFE_3.get());
                        // 从者之王生成单元
                        output.m_246326_(ModItem.ADHERENT_BOSS_SPAWNER.get());
                        // 从者之王头颅
                        output.m_246326_(ModItem.ADHERENT_TROPHY.get());
                        // 从者之王刷怪蛋
                        output.m_246326_(ModItem.ADHERENT_SPAWN_EGG.get());
                        // 远古守卫刷怪蛋
                        output.m_246326_(ModItem.CASTLE_GUARDIAN_SPAWN_EGG.get());
                        // 诡宗魔熵刷怪蛋
                        output.m_246326_(ModItem.HIEROPHANT_SPAWN_EGG.get());
                    }).m_257652_());

    /**
     * Accepts any number of enchantments; with none, or with the config off, the stack stays
     * plain. For example, NAGA_BOOTS with the config on gets its two enchantments at levels 5 and
     * 3; with the config off, the same call adds unenchanted boots.
     */
    private static void generateGearWithEnchants(CreativeModeTab.Output output, Item item, EnchantmentInstance... enchants) {
        ItemStack stack = new ItemStack(item);

        // Add enchantments if enabled in config
        if (TFConfig.COMMON_CONFIG.defaultItemEnchants.get()) {
            // Adds each instance's enchantment to the stack at the level stored in that instance,
            // in argument order.
            for (EnchantmentInstance enchant : enchants) {
                stack.m_41663_(enchant.f_44947_, enchant.f_44948_);
            }
        }
        // The stack is added whether or not enchantments were applied, so the item always appears
        // in the tab. Adding a stack rather than an item keeps any enchantments on it.
        output.m_246342_(stack);
    }
}
