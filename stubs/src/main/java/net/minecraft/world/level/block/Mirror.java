// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror: reflections used by structures.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE,
	LEFT_RIGHT,
	FRONT_BACK;

	public int m_54843_(int value, int count) {
		int half = count / 2;
		int mirrored = value > half ? value - count : value;
		return switch (this) {
			case FRONT_BACK -> (count - mirrored) % count;
			case LEFT_RIGHT -> (half - mirrored + count) % count;
			default -> value;
		};
	}

	public Rotation m_54846_(Direction direction) {
		Direction.Axis axis = direction.m_122434_();
		return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X) ? Rotation.NONE : Rotation.CLOCKWISE_180;
	}

}
