// Stand-in for Minecraft's net.minecraft.world.level.block.Rotation: quarter turns about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
	NONE,
	CLOCKWISE_90,
	CLOCKWISE_180,
	COUNTERCLOCKWISE_90;

	public Direction m_55954_(Direction direction) {
		if (direction.m_122434_() == Direction.Axis.Y) {
			return direction;
		}
		return switch (this) {
			case CLOCKWISE_90 -> direction.m_122427_();
			case CLOCKWISE_180 -> direction.m_122424_();
			case COUNTERCLOCKWISE_90 -> direction.m_122428_();
			default -> direction;
		};
	}

	public int m_55949_(int value, int count) {
		return switch (this) {
			case CLOCKWISE_90 -> (value + count / 4) % count;
			case CLOCKWISE_180 -> (value + count / 2) % count;
			case COUNTERCLOCKWISE_90 -> (value + count * 3 / 4) % count;
			default -> value;
		};
	}
}
