/*
 * Builds the twilight retrofitting smithing template by passing fixed translated texts and two
 * lists of empty-slot icons to the vanilla SmithingTemplateItem constructor. The title text is
 * gray, and the applies-to and ingredients texts are blue. The two slot descriptions get no
 * formatting.
 */
package show.twilight.finale.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SmithingTemplateItem extends net.minecraft.world.item.SmithingTemplateItem {
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
    /**
     * This title is passed as the upgradeDescription argument, not as appliesTo.
     */
    private static final Component TWILIGHT_RETROFITTING = Component.m_237115_("item.twilightforest_finale.twilight_retrofitting.desc").m_130940_(TITLE_FORMAT);
    private static final Component TWILIGHT_RETROFITTING_APPLIES_TO = Component.m_237115_("item.twilightforest_finale.twilight_retrofitting.applies_to.desc").m_130940_(DESCRIPTION_FORMAT);
    private static final Component TWILIGHT_RETROFITTING_INGREDIENTS = Component.m_237115_("item.twilightforest_finale.twilight_retrofitting.ingredients.desc").m_130940_(DESCRIPTION_FORMAT);
    private static final Component TWILIGHT_RETROFITTING_BASE_SLOT_DESCRIPTION = Component.m_237115_("item.twilightforest_finale.twilight_retrofitting.base_slot.desc");
    private static final Component TWILIGHT_RETROFITTING_ADDITIONS_SLOT_DESCRIPTION = Component.m_237115_("item.twilightforest_finale.twilight_retrofitting.additions_slot.desc");
    /**
     * The sword, pickaxe and ingot icons use the default namespace, while the bow and root icons
     * resolve under twilightforest_finale.
     */
    private static final ResourceLocation EMPTY_SLOT_SWORD = ResourceLocation.withDefaultNamespace("item/empty_slot_sword");
    private static final ResourceLocation EMPTY_SLOT_PICKAXE = ResourceLocation.withDefaultNamespace("item/empty_slot_pickaxe");
    private static final ResourceLocation EMPTY_SLOT_BOW = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "item/empty_slot_bow");
    private static final ResourceLocation EMPTY_SLOT_INGOT = ResourceLocation.withDefaultNamespace("item/empty_slot_ingot");
    private static final ResourceLocation EMPTY_SLOT_ROOT = ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "item/empty_slot_root");

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> resourceLocationBaseSlots, List<ResourceLocation> resourceLocationAdditionSlots) {
        super(appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription, resourceLocationBaseSlots, resourceLocationAdditionSlots);
    }

    /**
     * Each call returns a new item instance.
     */
    public static SmithingTemplateItem createTwilightRetrofittingTemplate() {
        return new SmithingTemplateItem(TWILIGHT_RETROFITTING_APPLIES_TO, TWILIGHT_RETROFITTING_INGREDIENTS, TWILIGHT_RETROFITTING, TWILIGHT_RETROFITTING_BASE_SLOT_DESCRIPTION, TWILIGHT_RETROFITTING_ADDITIONS_SLOT_DESCRIPTION, createUpgradeIconList(), createUpgradeMaterialList());
    }

    /**
     * These three icons go to the base slot, in this order.
     */
    private static List<ResourceLocation> createUpgradeIconList() {
        return List.of(EMPTY_SLOT_SWORD, EMPTY_SLOT_PICKAXE, EMPTY_SLOT_BOW);
    }

    /**
     * Ingot first, then root; these two go to the additions slot.
     */
    private static List<ResourceLocation> createUpgradeMaterialList() {
        return List.of(EMPTY_SLOT_INGOT, EMPTY_SLOT_ROOT);
    }
}
