// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: a message for a packet listener.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/**
 * No write or handle methods, unlike Minecraft's.
 */
public interface Packet<T extends PacketListener> {
}
