// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel: indexed messages, encoded, decoded and handled in-process.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();
	private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();

	private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
							  Function<FriendlyByteBuf, M> decoder,
							  BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
									Function<FriendlyByteBuf, M> decoder,
									BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (index < 0 || index > 255 || byIndex.containsKey(index)) {
			throw new IllegalArgumentException("Bad or duplicate message index " + index + " on " + name);
		}
		if (byType.containsKey(messageType)) {
			throw new IllegalArgumentException("Message type " + messageType.getName() + " already registered on " + name);
		}
		Message<M> message = new Message<>(index, messageType, encoder, decoder, messageConsumer);
		byType.put(messageType, message);
		byIndex.put(index, message);
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		// Nothing is sent: for each target player the message is encoded and decoded in this
		// process, and the handler runs only when FMLEnvironment.dist is a client side; Forge
		// writes the packet to each player's connection and the receiving client handles it.
		for (ServerPlayer ignored : target.players()) {
			FriendlyByteBuf buf = encode(message);
			int index = buf.readInt();
			Message<Object> handler = lookup(index);
			Object decoded = handler.decoder().apply(buf);
			if (FMLEnvironment.dist.isClient()) {
				NetworkEvent.Context context = new NetworkEvent.Context();
				handler.handler().accept(decoded, () -> context);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <M> FriendlyByteBuf encode(M message) {
		Message<M> type = (Message<M>) byType.get(message.getClass());
		if (type == null) {
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
		}
		FriendlyByteBuf buf = new FriendlyByteBuf();
		buf.writeInt(type.index());
		type.encoder().accept(message, buf);
		return buf;
	}

	@SuppressWarnings("unchecked")
	private Message<Object> lookup(int index) {
		Message<?> message = byIndex.get(index);
		if (message == null) {
			throw new IllegalStateException("Received unknown message index " + index + " on " + name);
		}
		return (Message<Object>) message;
	}

	public List<Class<?>> getMessageTypes() {
		List<Class<?>> types = new ArrayList<>();
		byIndex.values().stream().sorted((a, b) -> Integer.compare(a.index(), b.index())).forEach(m -> types.add(m.type()));
		return types;
	}
}
