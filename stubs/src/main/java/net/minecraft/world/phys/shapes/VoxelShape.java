// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape: a shape kept as a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
	private final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) {
		this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
	}

	public List<AABB> m_83299_() { return boxes; }

	/**
	 * Equal here when box lists match; the game's VoxelShape keeps Object identity equality.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof VoxelShape v && v.boxes.equals(boxes); }

	@Override
	public int hashCode() { return boxes.hashCode(); }

	@Override
	public String toString() { return "VoxelShape" + boxes; }
}
