// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (host): the client's own level, with isClientSide true.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension, long seed) {
		super(dimension, true, seed);
	}
}
