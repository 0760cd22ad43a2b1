// Stand-in for Twilight Forest's twilightforest.entity.EnforcedHomePoint: a mob bound to a home point in one dimension.
package twilightforest.entity;

import javax.annotation.Nullable;

import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public interface EnforcedHomePoint {

	@Nullable
	GlobalPos getRestrictionPoint();

	void setRestrictionPoint(@Nullable GlobalPos restrictionPoint);

	int getHomeRadius();

	default boolean isRestrictionPointValid(ResourceKey<Level> dimension) {
		GlobalPos point = this.getRestrictionPoint();
		return point != null && point.m_122640_() == dimension;
	}
}
