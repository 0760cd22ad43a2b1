// Stand-in for Minecraft's net.minecraft.client.renderer.Sheets (host): atlas sheets and their render types.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
	public static final ResourceLocation f_265912_ = new ResourceLocation("minecraft", "textures/atlas/armor_trims.png");

	public static RenderType m_266442_() {
		return RenderType.m_110431_(f_265912_);
	}
}
