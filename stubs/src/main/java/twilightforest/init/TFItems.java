// Stand-in for Twilight Forest's twilightforest.init.TFItems: the items the mod names, registered under twilightforest.
package twilightforest.init;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TwilightForestMod;
import twilightforest.item.CrumbleHornItem;
import twilightforest.item.GiantSwordItem;
import twilightforest.util.TwilightItemTier;

public class TFItems {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, TwilightForestMod.ID);

	/**
	 * In this stub the cube of annihilation is a plain item that does nothing when used, unlike
	 * Twilight Forest's, which throws the cube.
	 */
	public static final RegistryObject<Item> CUBE_OF_ANNIHILATION = ITEMS.register("cube_of_annihilation", () -> new Item(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> CUBE_TALISMAN = ITEMS.register("cube_talisman", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> KNIGHTMETAL_SWORD = ITEMS.register("knightmetal_sword", () -> new SwordItem(TwilightItemTier.KNIGHTMETAL, 3, -2.4F, new Item.Properties()));
	public static final RegistryObject<Item> KNIGHTMETAL_PICKAXE = ITEMS.register("knightmetal_pickaxe", () -> new DiggerItem(1, -2.8F, TwilightItemTier.KNIGHTMETAL, BlockTags.f_144282_, new Item.Properties()));
	public static final RegistryObject<Item> GIANT_SWORD = ITEMS.register("giant_sword", () -> new GiantSwordItem(TwilightItemTier.KNIGHTMETAL, new Item.Properties()));
	public static final RegistryObject<Item> CRUMBLE_HORN = ITEMS.register("crumble_horn", () -> new CrumbleHornItem(new Item.Properties().m_41487_(1)));
	public static final RegistryObject<Item> KNIGHTMETAL_AXE = ITEMS.register("knightmetal_axe", () -> new AxeItem(TwilightItemTier.KNIGHTMETAL, 6.0F, -3.0F, new Item.Properties()));
}
