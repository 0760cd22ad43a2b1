// Stand-in for the vzling library's vzling.lib.client.renderer.VzlingRenderType: the render type of glowing overlays.
package vzling.lib.client.renderer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class VzlingRenderType {

	public static RenderType getEntityGlowEffect(ResourceLocation texture) {
		return RenderType.m_110488_(texture);
	}
}
