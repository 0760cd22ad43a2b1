/*
 * Boots the loader with curios and hadean_breathe and checks what ends up registered, counting
 * registry keys per namespace through count. One test covers items, blocks, block entity types,
 * entity types, an effect, a particle type, the network channel, entity attributes and a running
 * server.
 */
package show.twilight.finale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

import show.twilight.finale.network.UpdateForceFieldPacket;

/** The loader builds the mod with curios and hadean_breathe loaded. */
class BootTest {
    /**
     * Counts the keys whose m_135827_ equals namespace, so any entry added under that namespace
     * counts, whichever mod added it.
     */
    static long count(IForgeRegistry<?> registry, String namespace) {
        return registry.getKeys().stream().filter(id -> id.m_135827_().equals(namespace)).count();
    }

    @Test
    void registersEverythingWithCompat() {
        ModLoader.launch(true, "curios", "hadean_breathe");
        String mod = TwilightFinaleMod.MOD_ID;
        assertEquals(33, count(ForgeRegistries.ITEMS, mod));
        assertTrue(ForgeRegistries.ITEMS.containsKey(TwilightFinaleMod.prefix("mace")));
        assertEquals(3, count(ForgeRegistries.BLOCKS, mod));
        assertEquals(2, count(ForgeRegistries.BLOCK_ENTITY_TYPES, mod));
        assertEquals(8, count(ForgeRegistries.ENTITY_TYPES, mod));
        // The effect is looked up under the twilightforest namespace, not this mod's.
        assertTrue(ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation("twilightforest", "annihilation_cube")));
        assertTrue(ForgeRegistries.PARTICLE_TYPES.containsKey(TwilightFinaleMod.prefix("annihilate_hand")));
        // The channel must carry exactly one message type, UpdateForceFieldPacket.
        assertEquals(List.of(UpdateForceFieldPacket.class),
                NetworkRegistry.getChannels().get(TwilightFinaleMod.prefix("channel")).getMessageTypes());
        // Five of this mod's entity types must have an attribute set in the Forge view.
        assertEquals(5, ForgeHooks.getAttributesView().keySet().stream()
                .filter(type -> ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals(mod)).count());
        assertEquals(8, count(ForgeRegistries.BLOCKS, "hadean_breathe"));
        assertEquals(4, count(ForgeRegistries.BLOCK_ENTITY_TYPES, "hadean_breathe"));
        assertEquals(4, count(ForgeRegistries.ITEMS, "hadean_breathe"));
        assertTrue(ServerLifecycleHooks.getCurrentServer() != null);
    }
}
