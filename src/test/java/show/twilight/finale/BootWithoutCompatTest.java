/*
 * Boots with no optional mods and checks that the mod still registers 33 items, the same count as
 * with compat loaded, while no hadean_breathe block is registered.
 */
package show.twilight.finale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Without the optional mods, the Hadean trophies are left out. */
class BootWithoutCompatTest {
    @Test
    void registersNoHadeanTrophies() {
        ModLoader.launch(true);
        // Guards that curios really stayed unloaded.
        assertFalse(ModList.get().isLoaded("curios"));
        assertEquals(33, BootTest.count(ForgeRegistries.ITEMS, TwilightFinaleMod.MOD_ID));
        assertEquals(0, BootTest.count(ForgeRegistries.BLOCKS, "hadean_breathe"));
    }
}
