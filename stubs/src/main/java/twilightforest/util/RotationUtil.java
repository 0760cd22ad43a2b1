// Stand-in for Twilight Forest's twilightforest.util.RotationUtil: the four rotations in clockwise order.
package twilightforest.util;

import net.minecraft.world.level.block.Rotation;

public class RotationUtil {
	public static final Rotation[] ROTATIONS = {Rotation.NONE, Rotation.CLOCKWISE_90, Rotation.CLOCKWISE_180, Rotation.COUNTERCLOCKWISE_90};
}
