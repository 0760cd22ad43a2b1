/*
 * After Host.server() starts, finds the pack with id twilight_finale_pack among client resource
 * packs, failing through orElseThrow if there is none. It then checks the pack's title and
 * description and that no server data pack is offered.
 */
package show.twilight.finale.resource;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.server.packs.PackType;
import net.minecraftforge.fml.ModLoader;
import show.twilight.finale.Host;

/** The client is offered the built-in pack. */
class ModResourcePackTest {
    @Test
    void clientOffersBuiltInPack() {
        Host.server();
        var p = ModLoader.getPacks(PackType.CLIENT_RESOURCES).stream().filter(k -> k.getId().equals("twilight_finale_pack")).findFirst().orElseThrow();
        assertEquals("Modern Resources for TFFinale", p.getTitle().getString());
        assertEquals("Modern Resources for TFFinale", p.getDescription());
        assertTrue(ModLoader.getPacks(PackType.SERVER_DATA).isEmpty());
    }
}
