/*
 * Holds the mod's single network channel and registers the force-field update packet on it.
 */
package show.twilight.finale.network;

import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import show.twilight.finale.TwilightFinaleMod;

public class TFNetworkHandler {
    /**
     * Both sides accept a peer only when its version string equals this one exactly, so changing
     * it makes peers with the old value be rejected.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        TwilightFinaleMod.prefix("channel"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    /**
     * Must run before any UpdateForceFieldPacket is sent; ids count from 0 in call order, so new
     * messages belong after this one to keep existing ids stable.
     */
    public static void init() {
        int id = 0;
        CHANNEL.registerMessage(id++, UpdateForceFieldPacket.class,
            UpdateForceFieldPacket::encode,
            UpdateForceFieldPacket::new,
            UpdateForceFieldPacket.Handler::onMessage
        );
    }
}
