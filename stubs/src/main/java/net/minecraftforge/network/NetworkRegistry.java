// Stand-in for Forge's net.minecraftforge.network.NetworkRegistry: creates and keeps the mods' channels by name.
package net.minecraftforge.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
												 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		String version = networkProtocolVersion.get();
		// A channel whose own predicates refuse its own version fails here, at creation; Forge
		// compares versions only against the other side while connecting.
		if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
			throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + version);
		}
		synchronized (CHANNELS) {
			if (CHANNELS.containsKey(name)) {
				throw new IllegalArgumentException("Network channel " + name + " already registered");
			}
			SimpleChannel channel = new SimpleChannel(name);
			CHANNELS.put(name, channel);
			return channel;
		}
	}

	public static Map<ResourceLocation, SimpleChannel> getChannels() {
		synchronized (CHANNELS) {
			return Collections.unmodifiableMap(new LinkedHashMap<>(CHANNELS));
		}
	}
}
