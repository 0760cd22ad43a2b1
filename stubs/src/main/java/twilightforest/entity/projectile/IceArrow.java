// Stand-in for Twilight Forest's twilightforest.entity.projectile.IceArrow: an arrow shot by its owner.
package twilightforest.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import twilightforest.init.TFEntities;

/**
 * In this stub the arrow has no effect on what it hits, unlike Twilight Forest's ice arrow, which
 * slows the entity it strikes.
 */
public class IceArrow extends AbstractArrow implements ITFProjectile {

	public IceArrow(EntityType<? extends IceArrow> type, Level level) {
		super(type, level);
	}

	public IceArrow(Level level, @Nullable Entity shooter) {
		super(TFEntities.ICE_ARROW.get(), level);
		this.m_5602_(shooter);
		if (shooter != null) {
			this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
		}
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(Items.f_42412_);
	}
}
