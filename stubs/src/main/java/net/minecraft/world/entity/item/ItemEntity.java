// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped stack that falls and waits to be picked up.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.ITEM_STACK);
	private int age;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		this.m_6034_(x, y, z);
		this.m_32045_(stack);
	}

	@Override
	protected void m_8097_() {
		this.f_19804_.m_135372_(DATA_ITEM, ItemStack.f_41583_);
	}

	public ItemStack m_32055_() {
		return this.f_19804_.m_135370_(DATA_ITEM);
	}

	public void m_32045_(ItemStack stack) {
		this.f_19804_.m_135381_(DATA_ITEM, stack);
	}

	public void m_32010_(int ticks) {
		this.pickupDelay = ticks;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.pickupDelay > 0) {
			--this.pickupDelay;
		}
		if (!this.m_20068_()) {
			this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
		}
		this.m_6478_(MoverType.SELF, this.m_20184_());
		// This stub slows every axis by 0.98 each tick, unlike Minecraft, which also applies block
		// friction on the ground and bounces the item back up when it lands.
		this.m_20256_(this.m_20184_().m_82490_(0.98D));
		++this.age;
		if (!this.m_9236_().m_5776_() && this.age >= 6000) {
			this.m_146870_();
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128376_("Age", (short) this.age);
		tag.m_128376_("PickupDelay", (short) this.pickupDelay);
		if (!this.m_32055_().m_41619_()) {
			tag.m_128365_("Item", this.m_32055_().m_41739_(new CompoundTag()));
		}
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		this.age = tag.m_128448_("Age");
		this.pickupDelay = tag.m_128448_("PickupDelay");
		this.m_32045_(ItemStack.m_41712_(tag.m_128469_("Item")));
		if (this.m_32055_().m_41619_()) {
			this.m_146870_();
		}
	}
}
