/*
 * Fills the mod's creative tab and checks its size, the position of some items and whether the
 * stacks are enchanted, which follows TFConfig's defaultItemEnchants option.
 */
package show.twilight.finale.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

import twilightforest.TFConfig;

/** The creative tab lists the items in ModTab's order, enchanted only while TF's option is on. */
class ModTabTest {
    /**
     * Rebuilds the tab's contents with m_269498_ on each call and returns an immutable copy of
     * m_261235_, so a later rebuild cannot change a list already taken.
     */
    static List<ItemStack> build() {
        CreativeModeTab tab = ModTab.ITEMS.get();
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        return List.copyOf(tab.m_261235_());
    }

    @Test
    void listsItemsInOrderWithEnchantsByConfig() {
        ModLoader.launch(true, "curios", "hadean_breathe");
        List<ItemStack> stacks = build();
        assertEquals(31, stacks.size());
        assertEquals(ModItem.KNIGHTMETAL_SHOVEL.get(), stacks.get(0).m_41720_());
        assertEquals(ModItem.FINALSLAYER_SWORD.get(), stacks.get(5).m_41720_());
        // Index 30 is the last of the 31 stacks, so the spawn egg closes the list.
        assertEquals(ModItem.HIEROPHANT_SPAWN_EGG.get(), stacks.get(30).m_41720_());
        assertTrue(stacks.get(5).m_41793_());
        // The option is shared static config, so the finally block puts it back to true for later
        // tests even when the check fails; build() must run again to see the change.
        TFConfig.COMMON_CONFIG.defaultItemEnchants.set(false);
        try {
            assertTrue(build().stream().noneMatch(ItemStack::m_41793_));
        } finally {
            TFConfig.COMMON_CONFIG.defaultItemEnchants.set(true);
        }
    }
}
