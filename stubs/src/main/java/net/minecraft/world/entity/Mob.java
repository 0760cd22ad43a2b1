// Stand-in for Minecraft's net.minecraft.world.entity.Mob (host): goals, target, controls and navigation run each server tick.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
	protected LookControl f_21365_;
	protected MoveControl f_21342_;
	protected PathNavigation f_21344_;
	public final GoalSelector f_21345_;
	public final GoalSelector f_21346_;
	private final Sensing sensing;
	private final Map<BlockPathTypes, Float> pathfindingMalus = new HashMap<>();
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired;
	public int ambientSoundTime;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21345_ = new GoalSelector();
		this.f_21346_ = new GoalSelector();
		this.f_21365_ = new LookControl(this);
		this.f_21342_ = new MoveControl(this);
		this.f_21344_ = this.m_6037_(level);
		this.sensing = new Sensing(this);
		if (level != null && !level.m_5776_()) {
			this.m_8099_();
		}
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D).m_22266_(Attributes.f_22282_);
	}

	protected void m_8099_() {
	}

	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public MoveControl m_21566_() {
		return f_21342_;
	}

	public LookControl m_21563_() {
		return f_21365_;
	}

	public Sensing m_21574_() {
		return sensing;
	}

	public void m_21441_(BlockPathTypes type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	@Nullable
	public LivingEntity m_5448_() {
		return target;
	}

	/**
	 * No Forge target-change event fires here, so listeners cannot cancel or replace the target as
	 * they can in Minecraft with Forge.
	 */
	public void m_6710_(@Nullable LivingEntity target) {
		this.target = target;
	}

	public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
		double dx = entity.m_20185_() - this.m_20185_();
		double dz = entity.m_20189_() - this.m_20189_();
		double dy = entity.m_20188_() - this.m_20188_();
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		float yaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
		float pitch = (float) (-(Mth.m_14136_(dy, horizontal) * (180F / (float) Math.PI)));
		this.m_146926_(rotlerp(this.m_146909_(), pitch, maxPitch));
		this.m_146922_(rotlerp(this.m_146908_(), yaw, maxYaw));
	}

	private static float rotlerp(float from, float to, float max) {
		float diff = Mth.m_14177_(to - from);
		if (diff > max) diff = max;
		if (diff < -max) diff = -max;
		return from + diff;
	}

	@Override
	public boolean m_7327_(Entity target) {
		float damage = (float) this.m_21133_(Attributes.f_22281_);
		boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
		if (hurt) {
			this.m_21335_(target);
		}
		return hurt;
	}

	@Override
	protected final void m_6140_() {
		this.sensing.m_26789_();
		this.f_21346_.m_25373_();
		this.f_21345_.m_25373_();
		this.f_21344_.m_7638_();
		this.m_8024_();
		this.f_21342_.m_8126_();
		this.f_21365_.m_8128_();
	}

	protected void m_8024_() {
	}

	public int m_8132_() {
		return 40;
	}

	public void m_21373_() {
		if (this.level.m_5776_()) {
			return;
		}
		this.level.m_7605_(this, (byte) 20);
	}

	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		return spawnData;
	}

	@Nullable
	protected SoundEvent m_7515_() {
		return null;
	}

	@Nullable
	protected ResourceLocation m_7582_() {
		return super.m_5743_();
	}

	@Override
	public final ResourceLocation m_5743_() {
		return this.m_7582_();
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	public boolean m_21532_() {
		return persistenceRequired;
	}

	protected boolean m_8028_() {
		return false;
	}

	@Override
	public void m_6043_() {
		if (this.level.m_46791_() == Difficulty.PEACEFUL && this.m_8028_()) {
			this.m_146870_();
		} else if (!this.m_21532_()) {
			double nearest = -1.0D;
			for (Player player : this.level.m_6907_()) {
				double d = player.m_20280_(this);
				if (nearest < 0.0D || d < nearest) {
					nearest = d;
				}
			}
			if (nearest > 16384.0D && this.m_6785_(nearest)) {
				this.m_146870_();
			}
		}
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("PersistenceRequired", this.persistenceRequired);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.persistenceRequired = tag.m_128471_("PersistenceRequired");
	}
}
