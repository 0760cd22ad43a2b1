package show.twilight.finale;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Starts the stand-in host once per JVM (client, integrated server, curios and hadean_breathe) and makes players. */
public final class Host {
    /**
     * Every test calls this; the host is started once per JVM, so later calls find the same
     * server.
     */
    public static MinecraftServer server() {
        ModLoader.launch(true, "curios", "hadean_breathe");
        return ServerLifecycleHooks.getCurrentServer();
    }

    public static ServerLevel overworld() {
        return server().m_129783_();
    }

    /** A survival player who joined the server, standing in the level at x, y, z. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        // Each call makes a new random UUID, so players never collide.
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "tester"));
        player.m_6034_(x, y, z);
        // The player list add makes the server treat it as joined; the level add makes it tick and
        // show up in entity lookups.
        level.m_7654_().m_6846_().m_11314_().add(player);
        level.m_7967_(player);
        return player;
    }

    /**
     * Ticks only this level, not the server.
     */
    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }
}
