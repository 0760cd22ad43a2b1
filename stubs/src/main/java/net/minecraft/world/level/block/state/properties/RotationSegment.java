// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.RotationSegment: 16 segments of 22.5 degrees.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class RotationSegment {
	private static final int SEGMENTS = 16;
	private static final float DEGREES_PER_SEGMENT = 360.0F / SEGMENTS;

	public static int m_246374_(float degrees) {
		return Math.round(degrees / DEGREES_PER_SEGMENT) & (SEGMENTS - 1);
	}

	public static int m_245225_(Direction direction) {
		return switch (direction) {
			case SOUTH -> 0;
			case WEST -> 4;
			case NORTH -> 8;
			case EAST -> 12;
			default -> 0;
		};
	}

	public static float m_245107_(int segment) {
		return segment * DEGREES_PER_SEGMENT;
	}
}
