// Stand-in for Minecraft's net.minecraft.client.renderer.RenderBuffers (host): the client's shared buffer source.
package net.minecraft.client.renderer;

public class RenderBuffers {
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

	public MultiBufferSource.BufferSource m_110104_() {
		return this.bufferSource;
	}
}
