// Stand-in for Minecraft's net.minecraft.core.SectionPos: block-to-section coordinate arithmetic.
package net.minecraft.core;

public final class SectionPos {
	private SectionPos() {}

	public static int m_123171_(int blockCoord) {
		return blockCoord >> 4;
	}
}
