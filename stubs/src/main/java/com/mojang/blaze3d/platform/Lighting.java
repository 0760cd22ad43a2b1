// Stand-in for Minecraft's com.mojang.blaze3d.platform.Lighting (host): remembers which item lighting is set.
package com.mojang.blaze3d.platform;

public class Lighting {
	public static boolean flatItemLighting;

	public static void m_84930_() {
		flatItemLighting = true;
	}

	public static void m_84931_() {
		flatItemLighting = false;
	}
}
