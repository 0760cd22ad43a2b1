// Stand-in for Minecraft's net.minecraft.client.resources.DefaultPlayerSkin (host): the skin used when no other is known.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
	private static final ResourceLocation STEVE = new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");

	public static ResourceLocation m_118626_() {
		return STEVE;
	}
}
