// Stand-in for Minecraft's net.minecraft.core.Direction: the six block faces with their axes, steps and rotations.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.entity.Entity;

public enum Direction implements StringRepresentable {
	DOWN(1, "down", Axis.Y, 0, -1, 0),
	UP(0, "up", Axis.Y, 0, 1, 0),
	NORTH(3, "north", Axis.Z, 0, 0, -1),
	SOUTH(2, "south", Axis.Z, 0, 0, 1),
	WEST(5, "west", Axis.X, -1, 0, 0),
	EAST(4, "east", Axis.X, 1, 0, 0);

	private static final Direction[] BY_3D = values();
	private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

	private final int oppositeIndex;
	private final String name;
	private final Axis axis;
	private final Vec3i normal;

	Direction(int oppositeIndex, String name, Axis axis, int sx, int sy, int sz) {
		this.oppositeIndex = oppositeIndex;
		this.name = name;
		this.axis = axis;
		this.normal = new Vec3i(sx, sy, sz);
	}

	public static Direction[] m_122382_(Entity entity) {
		float pitch = entity.m_146909_() * ((float) Math.PI / 180F);
		// Reads the entity's own yaw; Minecraft uses the view yaw, which for a living entity is
		// its head yaw, so the order can differ.
		float yaw = -entity.m_146908_() * ((float) Math.PI / 180F);
		float sinPitch = Mth.m_14031_(pitch);
		float cosPitch = Mth.m_14089_(pitch);
		float sinYaw = Mth.m_14031_(yaw);
		float cosYaw = Mth.m_14089_(yaw);
		boolean east = sinYaw > 0.0F;
		boolean up = sinPitch < 0.0F;
		boolean south = cosYaw > 0.0F;
		float ex = east ? sinYaw : -sinYaw;
		float ey = up ? -sinPitch : sinPitch;
		float ez = south ? cosYaw : -cosYaw;
		float hx = ex * cosPitch;
		float hz = ez * cosPitch;
		Direction dx = east ? EAST : WEST;
		Direction dy = up ? UP : DOWN;
		Direction dz = south ? SOUTH : NORTH;
		if (ex > ez) {
			if (ey > hx) return makeDirectionArray(dy, dx, dz);
			return hz > ey ? makeDirectionArray(dx, dz, dy) : makeDirectionArray(dx, dy, dz);
		} else if (ey > hz) {
			return makeDirectionArray(dy, dz, dx);
		} else {
			return hx > ey ? makeDirectionArray(dz, dx, dy) : makeDirectionArray(dz, dy, dx);
		}
	}

	private static Direction[] makeDirectionArray(Direction a, Direction b, Direction c) {
		return new Direction[]{a, b, c, c.m_122424_(), b.m_122424_(), a.m_122424_()};
	}

	public Direction m_122424_() { return BY_3D[oppositeIndex]; }

	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public Direction m_122428_() {
		return switch (this) {
			case NORTH -> WEST;
			case EAST -> NORTH;
			case SOUTH -> EAST;
			case WEST -> SOUTH;
			default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
		};
	}

	public int m_122429_() { return normal.m_123341_(); }
	public int m_122430_() { return normal.m_123342_(); }
	public int m_122431_() { return normal.m_123343_(); }

	public Axis m_122434_() { return axis; }

	public static Direction m_122407_(int i) { return BY_2D[Math.abs(i % BY_2D.length)]; }

	@Override
	public String m_7912_() { return name; }

	@Override
	public String toString() { return name; }

	public enum Axis {
		X, Y, Z;

		public boolean m_122479_() { return this != Y; }
	}
}
