// Stand-in for Minecraft's net.minecraft.server.packs.repository.PackSource: where a pack comes from.
package net.minecraft.server.packs.repository;

public interface PackSource {
    /** Packs shipped with the game or a mod. */
    PackSource f_10528_ = () -> true;

    /** Whether packs of this source are switched on without the player choosing them. */
    boolean shouldAddAutomatically();
}
