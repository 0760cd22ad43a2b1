// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (host): hands out one named buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type);

	class BufferSource implements MultiBufferSource {
		public final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
		public final List<Batch> drawn = new ArrayList<>();

		public BufferSource() {
		}

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			// Every type keeps its own builder until flushed here; the game shares one builder
			// among non-fixed types and ends the last batch on a type switch.
			return this.buffers.computeIfAbsent(type, t -> new BufferBuilder());
		}

		public void m_109911_() {
			for (RenderType type : List.copyOf(this.buffers.keySet())) {
				this.m_109912_(type);
			}
		}

		public void m_109912_(RenderType type) {
			BufferBuilder buffer = this.buffers.remove(type);
			if (buffer != null) {
				this.drawn.add(new Batch(type, List.copyOf(buffer.vertices)));
			}
		}
	}

	record Batch(RenderType type, List<BufferBuilder.Vertex> vertices) {
	}
}
