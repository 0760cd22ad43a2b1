/*
 * Sets up the item registry under twilightforest_finale and adds every item as a supplier that
 * runs when the item registry fires. The items are tools and armor built on Twilight Forest tiers
 * and materials, crossbows, wands, charms, crafting items, a trophy, a block item and spawn eggs.
 * The items that wrap blocks call get() on ModBlocks fields, so those blocks must already be
 * registered when the item suppliers run. The spawn eggs instead keep the ModEntity suppliers and
 * resolve the entity types later. Rarity and the other property settings are fixed per item in
 * this class.
 */
package show.twilight.finale.init;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import show.twilight.finale.block.FloorAdherentTrophyBlock;
import show.twilight.finale.block.WallAdherentTrophyBlock;
import show.twilight.finale.item.AdherentTrophyItem;
import show.twilight.finale.item.AnnihilationChestplateItem;
import show.twilight.finale.item.CuriosCharmItem;
import show.twilight.finale.item.EnderCrossbowItem;
import show.twilight.finale.item.FieryAxeItem;
import show.twilight.finale.item.FieryHoeItem;
import show.twilight.finale.item.FieryShovelItem;
import show.twilight.finale.item.FinalSlayerSwordItem;
import show.twilight.finale.item.ForceFieldWandItem;
import show.twilight.finale.item.IceCrossbowItem;
import show.twilight.finale.item.KnightmetalHoeItem;
import show.twilight.finale.item.KnightmetalShovelItem;
import show.twilight.finale.item.MaceItem;
import show.twilight.finale.item.NagaExtraArmorItem;
import show.twilight.finale.item.PhantomLeggingsItem;
import show.twilight.finale.item.ProverbsWandItem;
import show.twilight.finale.item.SeekerCrossbowItem;
import show.twilight.finale.item.ShadowWandItem;
import show.twilight.finale.item.SkylightWandItem;
import show.twilight.finale.item.SmithingTemplateItem;
import show.twilight.finale.item.TransformationRootItem;
import show.twilight.finale.item.TransformationToolItem;
import show.twilight.finale.item.TripleCrossbowItem;
import show.twilight.finale.item.WraithWandItem;

import twilightforest.TwilightForestMod;
import twilightforest.enums.TwilightArmorMaterial;
import twilightforest.item.PhantomArmorItem;
import twilightforest.util.TwilightItemTier;

public class ModItem {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "twilightforest_finale");

    //火神之斧
    public static final RegistryObject<Item> FIERY_AXE = ITEMS.register("fiery_axe",
            () -> new FieryAxeItem(TwilightItemTier.FIERY, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    //火神之镰刀
    public static final RegistryObject<Item> FIERY_HOE = ITEMS.register("fiery_hoe",
            () -> new FieryHoeItem(TwilightItemTier.FIERY, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    //火神之锹
    public static final RegistryObject<Item> FIERY_SHOVEL = ITEMS.register("fiery_shovel",
            () -> new FieryShovelItem(TwilightItemTier.FIERY, new Item.Properties().m_41486_().m_41497_(Rarity.UNCOMMON)));
    //骑士钢镰刀
    public static final RegistryObject<Item> KNIGHTMETAL_HOE = ITEMS.register("knightmetal_hoe",
            () -> new KnightmetalHoeItem(TwilightItemTier.KNIGHTMETAL, new Item.Properties()));
    //骑士钢锹
    public static final RegistryObject<Item> KNIGHTMETAL_SHOVEL = ITEMS.register("knightmetal_shovel",
            () -> new KnightmetalShovelItem(TwilightItemTier.KNIGHTMETAL, new Item.Properties()));
    //幻境护腿
    public static final RegistryObject<ArmorItem> PHANTOM_LEGGINGS = ITEMS.register("phantom_leggings",
            () -> new PhantomLeggingsItem(TwilightArmorMaterial.ARMOR_PHANTOM, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    //幻境鞋
    public static final RegistryObject<ArmorItem> PHANTOM_BOOTS = ITEMS.register("phantom_boots",
            () -> new PhantomArmorItem(TwilightArmorMaterial.ARMOR_PHANTOM, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    //终灭灭绝胸甲
    public static final RegistryObject<ArmorItem> ANNIHILATION_CHESTPLATE = ITEMS.register("annihilation_chestplate",
            () -> new AnnihilationChestplateItem(TwilightArmorMaterial.ARMOR_PHANTOM, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(Rarity.EPIC)));

    /**
     * Takes both the floor and wall trophy blocks through get(), which works only once the block
     * registry has fired. Its rarity comes from TwilightForestMod.getRarity() at the moment the
     * supplier runs, and its id matches the floor trophy block's id.
     */
    public static final RegistryObject<AdherentTrophyItem> ADHERENT_TROPHY = ITEMS.register("adherent_trophy",
            () -> new AdherentTrophyItem(ModBlocks.ADHERENT_TROPHY_BLOCK.get(), ModBlocks.ADHERENT_WALL_TROPHY_BLOCK.get(), new Item.Properties().m_41497_(TwilightForestMod.getRarity())));

    /**
     * The helmet and boots share NagaExtraArmorItem and ARMOR_NAGA, so only the armor type differs
     * between them.
     */
    public static final RegistryObject<Item> NAGA_HELMET = ITEMS.register("naga_helmet",
            () -> new NagaExtraArmorItem(TwilightArmorMaterial.ARMOR_NAGA, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> NAGA_BOOTS = ITEMS.register("naga_boots",
            () -> new NagaExtraArmorItem(TwilightArmorMaterial.ARMOR_NAGA, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * Built on the vanilla diamond tier, and setNoRepair marks the item as not repairable.
     */
    public static final RegistryObject<Item> FINALSLAYER_SWORD = ITEMS.register("finalslayer_sword",
            () -> new FinalSlayerSwordItem(Tiers.DIAMOND, new Item.Properties().setNoRepair().m_41497_(Rarity.RARE)));

    /**
     * Unlike the tools above, MaceItem gets no tier argument, so everything it is given comes
     * through the properties chain.
     */
    public static final RegistryObject<Item> MACE = ITEMS.register("mace",
            () -> new MaceItem(new Item.Properties().m_41503_(500).m_41497_(Rarity.EPIC)));

    //十字弩
    public static final RegistryObject<Item> TRIPLE_CROSSBOW = ITEMS.register("triple_crossbow",
            () -> new TripleCrossbowItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(384)));
    /**
     * All four crossbows get UNCOMMON rarity and the same value of 384 in their properties, so
     * they differ only in item class.
     */
    public static final RegistryObject<Item> SEEKER_CROSSBOW = ITEMS.register("seeker_crossbow",
            () -> new SeekerCrossbowItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(384)));
    public static final RegistryObject<Item> ICE_CROSSBOW = ITEMS.register("ice_crossbow",
            () -> new IceCrossbowItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(384)));
    public static final RegistryObject<Item> ENDER_CROSSBOW = ITEMS.register("ender_crossbow",
            () -> new EnderCrossbowItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41503_(384)));

    /**
     * Both charms use CuriosCharmItem and differ here only in id and rarity, EPIC versus UNCOMMON.
     */
    public static final RegistryObject<Item> CHARM_OF_LIFE_3 = ITEMS.register("charm_of_life_3",
            () -> new CuriosCharmItem(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> GLASS_HEART = ITEMS.register("glass_heart",
            () -> new CuriosCharmItem(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    /**
     * The ingot and the stick are plain Item instances that carry only a rarity.
     */
    public static final RegistryObject<Item> PHANTOMMETAL_INGOT = ITEMS.register("phantommetal_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> TRANSFORMATION_STICK = ITEMS.register("transformation_stick",
            () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * The root is RARE, while the tool is EPIC and also takes the same extra property call as the
     * fiery tools.
     */
    public static final RegistryObject<Item> TRANSFORMATION_ROOT = ITEMS.register("transformation_root",
            () -> new TransformationRootItem(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> TRANSFORMATION_TOOL = ITEMS.register("transformation_tool",
            () -> new TransformationToolItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    //法杖
    public static final RegistryObject<Item> PROVERBS_SCEPTER = ITEMS.register("proverbs_scepter",
            () -> new ProverbsWandItem(new Item.Properties().m_41503_(99).m_41497_(Rarity.EPIC)));
    /**
     * The wands take either 99 (proverbs, shadow) or 9 (force field, wraith, skylight) as their
     * first property value, and every one of them is EPIC.
     */
    public static final RegistryObject<Item> FORCE_FIELD_SCEPTER = ITEMS.register("force_field_scepter",
            () -> new ForceFieldWandItem(new Item.Properties().m_41503_(9).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> SHADOW_SCEPTER = ITEMS.register("shadow_scepter",
            () -> new ShadowWandItem(new Item.Properties().m_41503_(99).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> WRAITH_SCEPTER = ITEMS.register("wraith_scepter",
            () -> new WraithWandItem(new Item.Properties().m_41503_(9).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> SKYLIGHT_SCEPTER = ITEMS.register("skylight_scepter",
            () -> new SkylightWandItem(new Item.Properties().m_41503_(9).m_41497_(Rarity.EPIC)));

    /**
     * The placeable item form of the boss spawner block, registered under the same id as the
     * block. Its supplier needs that block to be registered first.
     */
    public static final RegistryObject<Item> ADHERENT_BOSS_SPAWNER = ITEMS.register("adherent_boss_spawner",
            () -> new BlockItem(ModBlocks.ADHERENT_BOSS_SPAWNER.get(), new Item.Properties()));

    //锻造纹样
    public static final RegistryObject<Item> TWILIGHT_RETROFITTING_SMITHING_TEMPLATE = ITEMS.register("twilight_retrofitting_smithing_template",
            SmithingTemplateItem::createTwilightRetrofittingTemplate);

    /**
     * Each egg's two colours are packed into signed ints and passed as the background and
     * highlight colours of ForgeSpawnEggItem. They are static but not final, and they are read
     * only when the egg supplier runs.
     */
    static int adherent_bc = -16121856;
    static int adherent_hc = -15331718;

    /**
     * Passes the ModEntity supplier itself, so the entity type is looked up when the egg needs it,
     * not when the item is built.
     */
    public static final RegistryObject<Item> ADHERENT_SPAWN_EGG = ITEMS.register("adherent_high_priest_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.ADHERENT_HIGH_PRIEST, adherent_bc, adherent_hc, new Item.Properties()));
    //堡壘守卫刷怪蛋
    static int guardian_bc = -2304820;
    static int guardian_hc = -13421768;
    public static final RegistryObject<Item> CASTLE_GUARDIAN_SPAWN_EGG = ITEMS.register("castle_guardian_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.CASTLE_GUARDIAN, guardian_bc, guardian_hc, new Item.Properties()));
    //暮光大祭司刷怪蛋
    static int hierophant_bc = -8363878;
    static int hierophant_hc = -667584;
    /**
     * The item id twilight_hierophant_spawn_egg drops the the_ prefix of the entity id, because it
     * names only the item.
     */
    public static final RegistryObject<Item> HIEROPHANT_SPAWN_EGG = ITEMS.register("twilight_hierophant_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntity.THE_TWILIGHT_HIEROPHANT, hierophant_bc, hierophant_hc, new Item.Properties()));
}
