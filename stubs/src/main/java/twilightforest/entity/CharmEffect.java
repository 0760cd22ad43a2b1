// Stand-in for Twilight Forest's twilightforest.entity.CharmEffect: a charm icon that circles its owner for a while.
package twilightforest.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class CharmEffect extends Entity {
	private static final int LIFETIME = 200;
	private static final double RADIUS = 0.75D;

	public float offset;
	@Nullable
	private LivingEntity owner;
	@Nullable
	private Item item;

	public CharmEffect(EntityType<? extends CharmEffect> type, Level level) {
		super(type, level);
	}

	public CharmEffect(EntityType<? extends CharmEffect> type, Level level, LivingEntity owner, Item item) {
		super(type, level);
		this.owner = owner;
		this.item = item;
		this.follow();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!this.m_9236_().f_46443_ && (this.owner == null || this.owner.m_213877_() || this.f_19797_ > LIFETIME)) {
			this.m_146870_();
			return;
		}
		this.follow();
	}

	private void follow() {
		if (this.owner != null) {
			double angle = this.f_19797_ * 0.2D + this.offset;
			this.m_6034_(this.owner.m_20185_() + Math.cos(angle) * RADIUS, this.owner.m_20188_() - 0.5D, this.owner.m_20189_() + Math.sin(angle) * RADIUS);
		}
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}
}
