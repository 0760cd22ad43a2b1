// Stand-in for Minecraft's com.mojang.blaze3d.platform.Lighting (host): remembers which item lighting is set.
package com.mojang.blaze3d.platform;

public class Lighting {
    /** True while flat (GUI item) lighting is set, false for 3D item lighting. */
    public static boolean flatItemLighting;

    /** setupForFlatItems */
    public static void m_84930_() {
        flatItemLighting = true;
    }

    /** setupFor3DItems */
    public static void m_84931_() {
        flatItemLighting = false;
    }
}
