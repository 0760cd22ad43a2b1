// Stand-in for the vzling library's vzling.lib.entity.BossEntity: a monster that casts skills by phase and plays named animations.
package vzling.lib.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import vzling.lib.animation.VzlingAnimation;
import vzling.lib.entity.skill.BaseSkill;
import vzling.lib.entity.skill.SkillManager;

public abstract class BossEntity extends Monster implements ISkillEntity {
	public static final EntityDataAccessor<Boolean> USING_SKILL = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> SKILL_TYPE = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> SKILL_TICK = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> SPAWNED = SynchedEntityData.m_135353_(BossEntity.class, EntityDataSerializers.f_135035_);

	protected boolean updatePhase;

	private final List<VzlingAnimation> animations = new ArrayList<>();
	private final List<float[]> recentDamage = new ArrayList<>();

	protected BossEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.m_20088_().m_135372_(USING_SKILL, false);
		this.m_20088_().m_135372_(SKILL_TYPE, 0);
		this.m_20088_().m_135372_(SKILL_TICK, 0);
		this.m_20088_().m_135372_(PHASE, 1);
		this.m_20088_().m_135372_(SPAWNED, false);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Phase", getPhase());
		tag.m_128379_("Spawned", this.m_20088_().m_135370_(SPAWNED));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("Phase")) {
			this.m_20088_().m_135381_(PHASE, tag.m_128451_("Phase"));
		}
		this.m_20088_().m_135381_(SPAWNED, tag.m_128471_("Spawned"));
	}

	public boolean isUsingSkill() {
		return this.m_20088_().m_135370_(USING_SKILL);
	}

	public int getSkillType() {
		return this.m_20088_().m_135370_(SKILL_TYPE);
	}

	public int getSkillTick() {
		return this.m_20088_().m_135370_(SKILL_TICK);
	}

	public abstract List<Integer> getSkillPool();

	public abstract SkillManager<? extends ISkillEntity> getSkillManager();

	@Override
	public void m_8119_() {
		super.m_8119_();
		SkillManager<? extends ISkillEntity> manager = getSkillManager();
		if (this.m_9236_().m_5776_()) {
			if (isUsingSkill()) manager.runSkill(getSkillType(), false);
			return;
		}
		if (!this.m_20088_().m_135370_(SPAWNED)) {
			spawn();
			this.m_20088_().m_135381_(SPAWNED, true);
		}
		if (!this.m_6084_() || this.m_213877_()) {
			if (isUsingSkill()) this.m_20088_().m_135381_(USING_SKILL, false);
			return;
		}
		manager.tickCooldowns();
		if (!isUsingSkill() && isSpawned() && !updatePhase) {
			pickSkill(manager);
		}
		if (isUsingSkill()) {
			int type = getSkillType();
			manager.runSkill(type, true);
			BaseSkill<?> skill = manager.getSkill(type);
			if (skill == null || getSkillTick() >= skill.getDuration()) {
				this.m_20088_().m_135381_(USING_SKILL, false);
				manager.startCooldown(type);
			} else {
				this.m_20088_().m_135381_(SKILL_TICK, getSkillTick() + 1);
			}
		}
	}

	private void pickSkill(SkillManager<? extends ISkillEntity> manager) {
		LivingEntity target = this.m_5448_();
		if (target == null || !target.m_6084_()) return;
		double distance = this.m_20270_(target);
		List<Integer> usable = new ArrayList<>();
		for (int id : getSkillPool()) {
			if (manager.canUse(id, distance)) usable.add(id);
		}
		if (usable.isEmpty()) return;
		int id = usable.get(this.m_217043_().m_188503_(usable.size()));
		this.m_20088_().m_135381_(SKILL_TYPE, id);
		this.m_20088_().m_135381_(SKILL_TICK, 1);
		this.m_20088_().m_135381_(USING_SKILL, true);
	}

	public int getPhase() {
		return this.m_20088_().m_135370_(PHASE);
	}

	public void setPhase(int phase) {
		this.m_20088_().m_135381_(PHASE, phase);
		this.updatePhase = false;
	}

	public abstract void updatePhase();

	public boolean isSpawned() {
		return !hasSpawnProcess() || this.m_20088_().m_135370_(SPAWNED);
	}

	public abstract void spawn();

	public abstract boolean hasSpawnProcess();

	public int getDamageTime() {
		return 0;
	}

	public float getDamageMap() {
		return 0.0F;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		int window = getDamageTime();
		if (window <= 0) {
			return super.m_6469_(source, amount);
		}
		int now = this.f_19797_;
		float taken = 0.0F;
		for (Iterator<float[]> it = recentDamage.iterator(); it.hasNext(); ) {
			float[] entry = it.next();
			if (now - entry[0] >= window) it.remove();
			else taken += entry[1];
		}
		float allowed = getDamageMap() - taken;
		if (allowed <= 0.0F) return false;
		float dealt = Math.min(amount, allowed);
		boolean hurt = super.m_6469_(source, dealt);
		if (hurt) recentDamage.add(new float[]{now, dealt});
		return hurt;
	}

	public List<VzlingAnimation> getAnimations() {
		return animations;
	}

	public boolean shouldPlayAnimation(Entity entity, VzlingAnimation animation) {
		return entity.m_6084_();
	}

	public void playAnimation(Entity entity, VzlingAnimation animation) {
		if (shouldPlayAnimation(entity, animation)) {
			animation.start(entity.f_19797_);
		}
	}

	public void playAnimationIfStopped(Entity entity, VzlingAnimation animation) {
		if (!animation.isStarted()) {
			playAnimation(entity, animation);
		}
	}

	public void stopAnimation(Entity entity, VzlingAnimation animation) {
		animation.stop();
	}
}
