/*
 * Runs one boss type whose instances act either as the boss or as a short-lived shadow clone, told
 * apart by a synced clone flag and a master reference. The boss picks skill ids from getSkillPool
 * according to its phase, its shield and its minion count, and each chosen id drives an animation
 * and a casting-particle colour. A force-field capability capped at six fields feeds the boss bar,
 * and the boss switches to phase 2 at half health. A clone copies its master's fields, teleports
 * near the target on tick 3, fires one projectile on tick 40 and discards itself on tick 90. On
 * death the loot is buffered in the entity and put into a chest at a position fixed on the boss's
 * first tick.
 */
package show.twilight.finale.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.client.animation.AdherentHighPriestAnimation;
import show.twilight.finale.entity.projectile.AnnihilationBolt;
import show.twilight.finale.entity.projectile.ProverbsBolt;
import show.twilight.finale.entity.skill.adherent.CloneSkill;
import show.twilight.finale.entity.skill.adherent.ContinuousSprintSkill;
import show.twilight.finale.entity.skill.adherent.ExplodeSkill;
import show.twilight.finale.entity.skill.adherent.FireBallSkill;
import show.twilight.finale.entity.skill.adherent.MagicBallSkill;
import show.twilight.finale.entity.skill.adherent.ProverbsBallSkill;
import show.twilight.finale.entity.skill.adherent.SprintSkill;
import show.twilight.finale.entity.skill.adherent.SummonSkill;
import show.twilight.finale.init.ModBlocks;

import twilightforest.advancements.TFAdvancements;
import twilightforest.entity.EnforcedHomePoint;
import twilightforest.entity.boss.IBossLootBuffer;
import twilightforest.entity.projectile.LichBomb;
import twilightforest.init.TFBlocks;
import twilightforest.init.TFParticleType;
import twilightforest.init.TFSounds;
import twilightforest.loot.TFLootTables;
import twilightforest.util.EntityUtil;

import vzling.lib.animation.VzlingAnimation;
import vzling.lib.entity.BossEntity;
import vzling.lib.entity.ISkillEntity;
import vzling.lib.entity.ai.VzlingPathNavigateGround;
import vzling.lib.entity.goal.EmptyMeleeAttackGoal;
import vzling.lib.entity.goal.LookAtTargetGoal;
import vzling.lib.entity.skill.SkillManager;
import vzling.lib.util.MiscUtil;

/**
 * Boss and clone share this class, so most overrides first check isShadowClone to pick their path.
 */
public class AdherentHighPriestEntity extends BossEntity implements EnforcedHomePoint, IBossLootBuffer {
  public final VzlingAnimation MAGIC_BALL = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_magicball"));
  public final VzlingAnimation IDLE = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_idle"));
  public final VzlingAnimation SPELL = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_spell"));
  public final VzlingAnimation SUMMON = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_summon"));
  public final VzlingAnimation DEATH = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_death"));
  public final VzlingAnimation SPRINT = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_sprint"));
  public final VzlingAnimation C_SPRINT = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_c_sprint"));
  /**
   * Holds the 27-slot loot buffer that getItemStacks hands to the IBossLootBuffer calls made in
   * m_6667_ and m_142687_.
   */
  private final NonNullList<ItemStack> dyingInventory = NonNullList.m_122780_(27, ItemStack.f_41583_);
  /**
   * These four keys live in synced entity data rather than plain fields, so code running on either
   * side, such as the particle colours in m_8107_, can read clone status, projectile type, home
   * and shield state.
   */
  private static final EntityDataAccessor<Boolean> IS_CLONE = SynchedEntityData.m_135353_(AdherentHighPriestEntity.class, EntityDataSerializers.f_135035_);
  private static final EntityDataAccessor<Integer> PROJECTILE_TYPE = SynchedEntityData.m_135353_(AdherentHighPriestEntity.class, EntityDataSerializers.f_135028_);
  private static final EntityDataAccessor<Optional<GlobalPos>> HOME_POINT = SynchedEntityData.m_135353_(AdherentHighPriestEntity.class, EntityDataSerializers.f_238113_);
  private static final EntityDataAccessor<Boolean> HAS_SHIELD = SynchedEntityData.m_135353_(AdherentHighPriestEntity.class, EntityDataSerializers.f_135035_);
  /**
   * This is null for the boss, and getMaster then returns the entity itself, so comparing
   * getMaster values tells whether two instances belong to the same group. Since m_7380_ does not
   * write it, a clone that is reloaded resolves getMaster to itself.
   */
  @Nullable
  private AdherentHighPriestEntity master;
  private final ServerBossEvent bossInfo;
  /**
   * Holds each server player that damaged the boss, at most once. Each one gets the HURT_BOSS
   * trigger in m_6667_.
   */
  private final List<ServerPlayer> hurtBy = new ArrayList<>();
  /**
   * Set on the boss's first server tick and raised one block when the block there fails the
   * m_60795_ check. While it stays null, m_142687_ falls back to EntityUtil.bossChestLocation and
   * the death beam in m_6153_ is skipped.
   */
  private BlockPos deathChestPos;
  /**
   * Makes replenishFields run once per boss. The value is saved, so a reloaded boss keeps the
   * shields it had lost instead of refilling them.
   */
  private boolean shieldInitialized = false;
  /**
   * Holds eight skills for the boss. getSkillPool returns ids from 0 to 7, and m_7350_ maps the
   * same ids to animations.
   */
  private final SkillManager<AdherentHighPriestEntity> skillManager = new SkillManager<>(this,
      List.of(
          new ProverbsBallSkill(),
          new MagicBallSkill(),
          new FireBallSkill(),
          new CloneSkill(),
          new SummonSkill(),
          new ExplodeSkill(),
          new ContinuousSprintSkill(),
          new SprintSkill()
      )
  );
  /**
   * Has no skills and is returned by getSkillManager for clones, which also get an empty
   * getSkillPool, so a clone never casts anything.
   */
  private final SkillManager<AdherentHighPriestEntity> cloneSkillManager = new SkillManager<>(this, List.of());

  /**
   * The bar starts blue with six notches, one notch per force field set up in m_8119_. The three
   * path-type costs are set to 0.0F. Animation definitions are attached only when FMLLoader
   * reports a client distribution, so a dedicated server leaves them unset.
   */
  public AdherentHighPriestEntity(EntityType<AdherentHighPriestEntity> type, Level world) {
    super(type, world);
    bossInfo = (ServerBossEvent) new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.BLUE, BossEvent.BossBarOverlay.NOTCHED_6).m_7003_(true);
    this.m_21441_(BlockPathTypes.UNPASSABLE_RAIL, 0.0F);
    this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
    this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    if (FMLLoader.getDist().isClient()) {
      IDLE.setDefinition(AdherentHighPriestAnimation.IDLE);
      MAGIC_BALL.setDefinition(AdherentHighPriestAnimation.SPELL1);
      SPELL.setDefinition(AdherentHighPriestAnimation.SPELL2);
      SUMMON.setDefinition(AdherentHighPriestAnimation.SUMMON);
      DEATH.setDefinition(AdherentHighPriestAnimation.DEATH);
      C_SPRINT.setDefinition(AdherentHighPriestAnimation.CONTINUOUS_SPRINT);
      SPRINT.setDefinition(AdherentHighPriestAnimation.SPRINT);
    }
  }

  /**
   * Builds a clone. The master reference is kept only in memory, while the clone flag goes into
   * synced data so both sides see it.
   */
  public AdherentHighPriestEntity(EntityType<AdherentHighPriestEntity> type, Level world, AdherentHighPriestEntity master) {
    this(type, world);
    this.master = master;
    setShadowClone(true);
  }

  /**
   * Registers the starting values: not a clone, projectile type 0, no home and a shield present.
   */
  @Override
  protected void m_8097_() {
    super.m_8097_();
    this.m_20088_().m_135372_(IS_CLONE, false);
    this.m_20088_().m_135372_(PROJECTILE_TYPE, 0);
    this.m_20088_().m_135372_(HOME_POINT, Optional.empty());
    this.m_20088_().m_135372_(HAS_SHIELD, true);
  }

  /**
   * Writes the clone flag, projectile type and shield-initialised flag. HomePos and HomeDimension
   * are written only when a home exists, and m_7378_ reads them back together.
   */
  public void m_7380_(CompoundTag pCompound) {
    super.m_7380_(pCompound);
    pCompound.m_128379_("IsShadowClone", isShadowClone());
    pCompound.m_128405_("ProjectileType", getProjectileType());
    pCompound.m_128379_("ShieldInitialized", shieldInitialized);
    // Saved so that a reloaded boss keeps its home and can still put its spawner back.
    GlobalPos home = getRestrictionPoint();
    if (home != null) {
      pCompound.m_128365_("HomePos", NbtUtils.m_129224_(home.m_122646_()));
      pCompound.m_128359_("HomeDimension", home.m_122640_().m_135782_().toString());
    }
  }

  /**
   * The shield flag is read only when its key exists, so a tag without it leaves the field false
   * and the next server tick refills all six fields. The home is restored only when HomePos is
   * present, and its dimension is rebuilt from the saved string.
   */
  public void m_7378_(CompoundTag pCompound) {
    super.m_7378_(pCompound);
    setShadowClone(pCompound.m_128471_("IsShadowClone"));
    setProjectileType(pCompound.m_128451_("ProjectileType"));
    if (pCompound.m_128441_("ShieldInitialized")) {
      this.shieldInitialized = pCompound.m_128471_("ShieldInitialized");
    }
    if (pCompound.m_128441_("HomePos")) {
      setRestrictionPoint(GlobalPos.m_122643_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(pCompound.m_128461_("HomeDimension"))), NbtUtils.m_129239_(pCompound.m_128469_("HomePos"))));
    }
  }

  public int getProjectileType() {
    return this.m_20088_().m_135370_(PROJECTILE_TYPE);
  }

  public void setProjectileType(int type) {
    this.m_20088_().m_135381_(PROJECTILE_TYPE, type);
  }

  public boolean hasShield() {
    return this.m_20088_().m_135370_(HAS_SHIELD);
  }

  public void setHasShield(boolean hasShield) {
    this.m_20088_().m_135381_(HAS_SHIELD, hasShield);
  }

  /**
   * Rejects a hit by returning false before reaching the parent, in this order. A clone ignores
   * any source outside the f_268738_ tag. An attack from any instance in the same group is
   * ignored: a clone of boss M gives M as its getMaster, and M gives M, so the clone's bolts never
   * hurt M. Five listed damage types are ignored. Any other hit records the attacking player once
   * and then goes to the parent.
   */
  @Override
  public boolean m_6469_(DamageSource pSource, float pAmount) {
    if (isShadowClone() && !pSource.m_269533_(DamageTypeTags.f_268738_)) return false;
    if (pSource.m_7639_() instanceof AdherentHighPriestEntity boss && boss.getMaster() == getMaster()) return false;
    if (pSource.m_276093_(DamageTypes.f_268450_) || pSource.m_276093_(DamageTypes.f_268631_) || pSource.m_276093_(DamageTypes.f_268468_) || pSource.m_276093_(DamageTypes.f_268546_) || pSource.m_276093_(DamageTypes.f_268434_))
      return false;
    if (pSource.m_7639_() instanceof ServerPlayer player && !hurtBy.contains(player)) hurtBy.add(player);
    return super.m_6469_(pSource, pAmount);
  }

  public static AttributeSupplier.Builder createAttributes() {
    return Monster.m_33035_()
        .m_22268_(Attributes.f_22276_, 250.0D)
        .m_22268_(Attributes.f_22281_, 10.0D)
        .m_22268_(Attributes.f_22284_, 16.0D)
        .m_22268_(Attributes.f_22279_, 0.45D)
        .m_22268_(Attributes.f_22277_, 1024.0D)
        .m_22268_(Attributes.f_22278_, 1.0D);
  }

  /**
   * Swaps in the library's ground navigation in place of the default one.
   */
  @Override
  protected PathNavigation m_6037_(@NotNull Level pLevel) {
    return new VzlingPathNavigateGround(this, pLevel);
  }

  /**
   * The melee goal refuses to start for clones, and m_8119_ also stops a clone's navigation every
   * tick, so clones stay where they teleport. Target goals react to attackers first and to the
   * nearest player second.
   */
  @Override
  protected void m_8099_() {
    this.f_21345_.m_25352_(0, new FloatGoal(this));
    this.f_21345_.m_25352_(1, new EmptyMeleeAttackGoal(this, 1.0D, false) {
      @Override
      public boolean m_8036_() {
        return !AdherentHighPriestEntity.this.isShadowClone() && super.m_8036_();
      }
    });
    this.f_21345_.m_25352_(2, new LookAtTargetGoal(this));
    this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
    this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
  }

  public boolean isShadowClone() {
    return this.m_20088_().m_135370_(IS_CLONE);
  }

  public void setShadowClone(boolean shadowClone) {
    this.m_20088_().m_135381_(IS_CLONE, shadowClone);
  }

  public AdherentHighPriestEntity getMaster() {
    return master != null ? master : this;
  }

  /**
   * Counts other clones with this entity as master inside the bounding box grown by 32 blocks.
   * Clones farther away are not counted.
   */
  public int countMyClones() {
    return (int) m_9236_().m_45976_(AdherentHighPriestEntity.class, m_20191_().m_82400_(32.0D)).stream().filter(e -> e != this && e.isShadowClone() && e.getMaster() == this).count();
  }

  /**
   * Example: a boss with three clones nearby gets false. A clone gets false in every case.
   */
  public boolean wantsNewClone() {
    return !isShadowClone() && countMyClones() < 3;
  }

  /**
   * Matches wraiths by their master field inside the same 32-block box. getSkillPool uses this
   * count to choose between skills 4 and 5.
   */
  public int countMyMinions() {
    return (int) m_9236_().m_45976_(LoyalWraithEntity.class, m_20191_().m_82400_(32)).stream().filter(e -> e.master == this).count();
  }

  /**
   * Caps the boss at four nearby wraiths. A clone never wants one.
   */
  public boolean wantsNewMinion() {
    return !isShadowClone() && countMyMinions() < 4;
  }

  /**
   * Leaves IDLE and DEATH running. IDLE is restarted each tick by playAnimationIfStopped in
   * m_8119_.
   */
  private void stopAllAnimStates() {
    stopAnimation(this, MAGIC_BALL);
    stopAnimation(this, SPELL);
    stopAnimation(this, SUMMON);
    stopAnimation(this, C_SPRINT);
    stopAnimation(this, SPRINT);
  }

  /**
   * Reacts only when the changed key is USING_SKILL and a skill is active. The other skill
   * animations are stopped first so a new cast does not overlap an old one. Ids 0–2 share
   * MAGIC_BALL, ids 3–5 share SUMMON, and any other id plays nothing new. The parent is called
   * afterwards in every case.
   */
  @Override
  public void m_7350_(EntityDataAccessor<?> key) {
    if (key.equals(USING_SKILL) && isUsingSkill()) {
      stopAllAnimStates();
      switch (getSkillType()) {
        case 0:
        case 1:
        case 2:
          playAnimation(this, MAGIC_BALL);
          break;
        case 3:
        case 4:
        case 5:
          playAnimation(this, SUMMON);
          break;
        case 6:
          playAnimation(this, C_SPRINT);
          break;
        case 7:
          playAnimation(this, SPRINT);
          break;
      }
    }
    super.m_7350_(key);
  }

  /**
   * Draws casting particles during the first 35 ticks of a skill, or during a clone's first 35
   * ticks of life, and does nothing once m_21224_ is true.
   */
  @Override
  public void m_8107_() {
    super.m_8107_();
    if (this.m_21224_()) {
      return;
    }
    boolean isCasting = isUsingSkill() && getSkillTick() <= 35;
    boolean isCloneCasting = isShadowClone() && this.f_19797_ <= 35;
    if (isCasting || isCloneCasting) {
      float angle = (0.01745329251F * this.f_20883_);
      double dy = this.m_20186_() + this.m_20206_() * 0.94D;
      // The count shrinks as the cast goes on: at tick 20, factor = (80 − 20) / 10 = 6, and
      // particles is a random value below 6.
      int factor = (80 - (isShadowClone() ? this.f_19797_ : getSkillTick())) / 10;
      int particles = factor > 0 ? this.m_217043_().m_188503_(factor) : 1;
      // Brightness fades quadratically: at tick 29, 1 − 30 / 60 = 0.5, squared to 0.25, so the
      // default grey is 0.125 for each channel.
      float sparkle = 1.0F - ((isShadowClone() ? this.f_19797_ : getSkillTick()) + 1.0F) / 60.0F;
      sparkle *= sparkle;
      float red = 0.5F * sparkle;
      float grn = 0.5F * sparkle;
      float blu = 0.5F * sparkle;
      // A clone's colour follows the projectile it will fire on tick 40. Type 0 (LichBomb) uses
      // the triple of skill 2, type 2 (ProverbsBolt) that of skill 0, and other types
      // (AnnihilationBolt) that of skill 1. Skill ids 6 and 7 keep the default grey.
      if (isShadowClone()) {
        if (getProjectileType() == 0) {
          red = 0.99F * sparkle;
          grn = 0.47F * sparkle;
          blu = 0.0F * sparkle;
        } else if (getProjectileType() == 2) {
          red = 0.75F * sparkle;
          grn = 0.0F * sparkle;
          blu = 0.99F * sparkle;
        } else {
          red = 0.37F * sparkle;
          grn = 0.99F * sparkle;
          blu = 0.89F * sparkle;
        }
      } else if (isUsingSkill()) {
        if (getSkillType() == 1) {
          red = 0.37F * sparkle;
          grn = 0.99F * sparkle;
          blu = 0.89F * sparkle;
        } else if (getSkillType() == 2) {
          red = 0.99F * sparkle;
          grn = 0.47F * sparkle;
          blu = 0.00F * sparkle;
        } else if (getSkillType() == 3) {
          red = 0.0F * sparkle;
          grn = 0.0F * sparkle;
          blu = 0.99F * sparkle;
        } else if (getSkillType() == 0) {
          red = 0.75F * sparkle;
          grn = 0.0F * sparkle;
          blu = 0.99F * sparkle;
        } else if (getSkillType() == 4) {
          red = 0.5F * sparkle;
          grn = 0.5F * sparkle;
          blu = 0.5F * sparkle;
        } else if (getSkillType() == 5) {
          red = 1.0F * sparkle;
          grn = 0.84F * sparkle;
          blu = 0.00F * sparkle;
        }
      }
      // Draws two emitters on opposite sides of the body, 0.65 blocks out at 94% of the entity's
      // height. Their angle comes from f_20883_ converted from degrees to radians.
      for (int side = 0; side < 2; ++side) {
        float currentAngle = angle + side * (float) Math.PI;
        double dx = this.m_20185_() + Mth.m_14089_(currentAngle) * 0.65D;
        double dz = this.m_20189_() + Mth.m_14031_(currentAngle) * 0.65D;
        for (int i = 0; i < particles; ++i) {
          this.m_9236_().m_7106_(ParticleTypes.f_123811_, dx + this.m_217043_().m_188583_() * 0.025D, dy + this.m_217043_().m_188583_() * 0.025D, dz + this.m_217043_().m_188583_() * 0.025D, red, grn, blu);
        }
      }
    }
  }

  /**
   * When a spot is found, the boss moves there and turns its head and body toward the target. If
   * the m_21574_ check on the target still fails, it teleports straight back, which plays a second
   * trail and sound. A null target or no spot leaves the boss where it was.
   */
  public void teleportToTarget(@Nullable Entity entity) {
    Vec3 dest = findVecInLOSOf(entity);
    double srcX = this.m_20185_();
    double srcY = this.m_20186_();
    double srcZ = this.m_20189_();
    if (dest != null && entity != null) {
      this.teleportToNoChecks(dest.m_7096_(), dest.m_7098_(), dest.m_7094_());
      this.m_21563_().m_24960_(entity, 100.0F, 100.0F);
      f_20883_ = this.m_146908_();
      if (!this.m_21574_().m_148306_(entity)) {
        this.teleportToNoChecks(srcX, srcY, srcZ);
      }
    }
  }

  /**
   * Tries up to 100 random spots around the target, spread by a factor of 16 on X and Z at the
   * target's own Y. Each try tests the spot with m_20984_ and m_142582_ and then puts the boss
   * back at its starting position with m_6021_, so only teleportToNoChecks really moves it.
   * Returns null when every try fails.
   */
  @Nullable
  public Vec3 findVecInLOSOf(@Nullable Entity targetEntity) {
    if (targetEntity == null) {
      return null;
    } else {
      double origX = this.m_20185_();
      double origY = this.m_20186_();
      double origZ = this.m_20189_();

      for (int i = 0; i < 100; ++i) {
        double tx = targetEntity.m_20185_() + this.m_217043_().m_188583_() * 16.0D;
        double ty = targetEntity.m_20186_();
        double tz = targetEntity.m_20189_() + this.m_217043_().m_188583_() * 16.0D;
        boolean destClear = this.m_20984_(tx, ty, tz, true);
        boolean canSeeTargetAtDest = this.m_142582_(targetEntity);
        this.m_6021_(origX, origY, origZ);
        if (destClear && canSeeTargetAtDest) {
          return new Vec3(tx, ty, tz);
        }
      }

      return null;
    }
  }

  /**
   * The source is recorded before the move so that the trail and the first sound start from the
   * old spot. The second sound plays at the new one.
   */
  private void teleportToNoChecks(double destX, double destY, double destZ) {
    double srcX = this.m_20185_();
    double srcY = this.m_20186_();
    double srcZ = this.m_20189_();
    this.m_6021_(destX, destY, destZ);
    this.makeTeleportTrail(srcX, srcY, srcZ, destX, destY, destZ);
    this.m_9236_().m_6263_(null, srcX, srcY, srcZ, TFSounds.LICH_TELEPORT.get(), this.m_5720_(), 1.0F, 1.0F);
    this.m_5496_(TFSounds.LICH_TELEPORT.get(), 1.0F, 1.0F);
    this.m_146850_(GameEvent.f_238175_);
    this.f_20899_ = false;
  }

  /**
   * Places 128 particles along the path. trailFactor = i / 127 runs from 0 at the source to 1 at
   * the destination, each particle is scattered within one body width on X and Z and up to one
   * height on Y, and each gets a small random velocity between −0.1 and 0.1.
   */
  public void makeTeleportTrail(double srcX, double srcY, double srcZ, double destX, double destY, double destZ) {
    int particles = 128;

    for (int i = 0; i < particles; ++i) {
      double trailFactor = i / (particles - 1.0D);
      float vx = (this.m_217043_().m_188501_() - 0.5F) * 0.2F;
      float vy = (this.m_217043_().m_188501_() - 0.5F) * 0.2F;
      float vz = (this.m_217043_().m_188501_() - 0.5F) * 0.2F;
      double tx = srcX + (destX - srcX) * trailFactor + (this.m_217043_().m_188500_() - 0.5D) * this.m_20205_() * 2.0D;
      double ty = srcY + (destY - srcY) * trailFactor + (this.m_217043_().m_188500_()) * this.m_20206_();
      double tz = srcZ + (destZ - srcZ) * trailFactor + (this.m_217043_().m_188500_() - 0.5D) * this.m_20205_() * 2.0D;
      this.m_9236_().m_7106_(ParticleTypes.f_123806_, tx, ty, tz, vx, vy, vz);
    }
  }

  /**
   * Works only on the server and searches 64 blocks, twice the range used for counting, so clones
   * and wraiths that have drifted away are still discarded when the boss dies.
   */
  public void removeClonesAndMinions() {
    if (!m_9236_().m_5776_()) {
      m_9236_().m_45976_(AdherentHighPriestEntity.class, this.m_20191_().m_82400_(64.0D)).stream()
          .filter(e -> e.isShadowClone() && e.getMaster() == this)
          .forEach(Entity::m_146870_);

      m_9236_().m_45976_(LoyalWraithEntity.class, this.m_20191_().m_82400_(64.0D)).stream()
          .filter(e -> e.master == this)
          .forEach(Entity::m_146870_);
    }
  }

  @Override
  protected void m_7625_(DamageSource damageSource, boolean hitByPlayer) {
    // drops are saved into the boss on death and deposited into a chest instead
  }

  /**
   * Left empty as well, so these drop hooks add nothing to the ground; the buffered loot goes to
   * the chest in m_142687_.
   */
  @Override
  protected void m_7472_(DamageSource source, int looting, boolean hitByPlayer) {
  }

  /**
   * Only the boss adds players to its bar. Removal runs for both kinds, and a clone also calls
   * m_7706_ on its own bar on tick 1.
   */
  @Override
  public void m_6457_(ServerPlayer player) {
    super.m_6457_(player);
    if (!isShadowClone()) this.bossInfo.m_6543_(player);
  }

  @Override
  public void m_6452_(ServerPlayer player) {
    super.m_6452_(player);
    this.bossInfo.m_6539_(player);
  }

  /**
   * Clones leave the bar alone. In phase 2 the bar shows health on a white progress bar. Otherwise
   * it shows remaining fields out of six, for example 4 / 6 ≈ 0.67 on the notched overlay, and
   * once the fields reach 0 it falls back to health.
   */
  @Override
  protected void m_8024_() {
    super.m_8024_();
    if (isShadowClone()) return;
    if (getPhase() == 2) {
      this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
      this.bossInfo.m_6451_(BossEvent.BossBarColor.WHITE);
      this.bossInfo.m_5648_(BossEvent.BossBarOverlay.PROGRESS);
    } else {
      this.bossInfo.m_6451_(BossEvent.BossBarColor.BLUE);
      this.getCapability(ForceFieldCapabilityList.FORCE_FIELD)
          .ifPresent(cap -> {
            int shields = cap.getFieldsLeft();
            if (shields > 0) {
              this.bossInfo.m_142711_(shields / 6f);
              this.bossInfo.m_5648_(BossEvent.BossBarOverlay.NOTCHED_6);
            } else {
              this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
              this.bossInfo.m_5648_(BossEvent.BossBarOverlay.PROGRESS);
            }
          });
    }
  }

  /**
   * On the server the boss forces six max fields, refills them once after it is added to the
   * world, mirrors the remaining count into HAS_SHIELD for getSkillPool, and checks for phase 2.
   */
  @Override
  public void m_8119_() {
    super.m_8119_();
    if (!m_9236_().m_5776_() && !isShadowClone()) {
      this.getCapability(ForceFieldCapabilityList.FORCE_FIELD)
          .ifPresent(cap -> {
            if (cap.getMaxFields() != 6) {
              cap.setMaxFields(6);
            }

            if (this.isAddedToWorld() && !this.shieldInitialized) {
              cap.replenishFields();
              this.shieldInitialized = true;
            }

            setHasShield(cap.getFieldsLeft() > 0);
          });
      updatePhase();
    }
    // Fixed once on tick 1 rather than at death, so the chest spot stays where the fight began.
    if (this.f_19797_ == 1 && !m_9236_().m_5776_() && !isShadowClone()) {
      this.deathChestPos = EntityUtil.bossChestLocation(this);
      if (!m_9236_().m_8055_(deathChestPos).m_60795_()) {
        this.deathChestPos = this.deathChestPos.m_7494_();
      }
    }
    playAnimationIfStopped(this, IDLE);
    // f_20919_ only rises in m_6153_, so this client-side particle shows on every living tick and
    // for the first 29 ticks of death.
    if (m_9236_().m_5776_() && this.f_20919_ < 30) {
      m_9236_().m_7106_(TFParticleType.ANNIHILATE.get(), this.m_20185_() + (f_19796_.m_188500_() - 0.5), this.m_20186_() + 0.5 + f_19796_.m_188500_() * 0.4, this.m_20189_() + (f_19796_.m_188500_() - 0.5), 0, 0.03 + f_19796_.m_188500_() * 0.02, 0);
    }
    // Clone timeline by f_19797_: tick 1 copies the master's field counts and starts the casting
    // animation, tick 3 teleports near the target, tick 40 fires and tick 90 discards the clone.
    if (isShadowClone()) {
      this.m_21573_().m_26573_();
      if (this.f_19797_ == 1) {
        bossInfo.m_7706_();
      }
      if (this.f_19797_ == 1 && master != null) {
        master.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(masterCap -> {
          this.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(cloneCap -> {
            cloneCap.setMaxFields(masterCap.getMaxFields());
            cloneCap.setFields(masterCap.getFieldsLeft(), false);
          });
        });
        playAnimationIfStopped(this, MAGIC_BALL);
        MiscUtil.sendAnimationPacket(m_9236_(), 0, this.m_19879_(), MAGIC_BALL.getId());
      }
      if (!m_9236_().m_5776_()) {
        // Only a type still at 0 is rerolled to 0, 1 or 2, so a type already set on the clone is
        // kept.
        if (this.f_19797_ == 1 && getProjectileType() == 0) {
          setProjectileType(m_217043_().m_188503_(3));
        }
        if (this.f_19797_ == 3) {
          LivingEntity target = this.m_5448_();
          if (target != null) {
            this.teleportToTarget(target);
          }
        }
        if (this.f_19797_ == 40) {
          LivingEntity target = this.m_5448_();
          if (target != null) {
            Projectile entity;
            if (getProjectileType() == 1) {
              entity = new AnnihilationBolt(m_9236_(), this);
            } else if (getProjectileType() == 2) {
              entity = new ProverbsBolt(m_9236_(), this);
            } else {
              entity = new LichBomb(m_9236_(), this);
            }
            this.m_5496_(TFSounds.LICH_SHOOT.get(), 1.0F, 1.0F / (this.m_217043_().m_188501_() * 0.4F + 0.8F));
            double dx = target.m_20185_() - this.m_20185_();
            // The vertical gap is measured from the projectile's starting Y rather than from the
            // clone's feet.
            double dy = target.m_20186_() - entity.m_20186_();
            double dz = target.m_20189_() - this.m_20189_();
            // Aims higher with horizontal distance: at 10 blocks away, lift = 10 × 0.2 = 2 blocks of
            // extra lift. The last argument sets the spread from the difficulty id, for example 10
            // - 1 × 4 = 6 on easy.
            float lift = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;
            // The shoot call is made only for throwable projectiles; any other projectile is
            // spawned without it.
            if (entity instanceof ThrowableProjectile throwable) {
              throwable.m_6686_(dx, dy + lift, dz, 0.6F, 10 - this.m_9236_().m_46791_().m_19028_() * 4);
            }
            m_9236_().m_7967_(entity);
          }
        }
        if (this.f_19797_ >= 90) {
          this.m_146870_();
        }
      }
    }
  }

  /**
   * Runs on the server for the boss only. It drops the bar to 0, rewards every recorded attacker,
   * empties the main hand and then buffers the loot into dyingInventory using entity loot
   * parameters.
   */
  @Override
  public void m_6667_(DamageSource cause) {
    super.m_6667_(cause);
    if (m_9236_() instanceof ServerLevel serverLevel && !isShadowClone()) {
      bossInfo.m_142711_(0f);
      for (ServerPlayer player : hurtBy) {
        TFAdvancements.HURT_BOSS.trigger(player, this);
      }
      this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
      IBossLootBuffer.saveDropsIntoBoss(this, TFLootTables.createLootParams(this, true, cause).m_287235_(LootContextParamSets.f_81415_), serverLevel);
    }
  }

  /**
   * Plays one death step per tick, with f_20919_ as the counter. On tick 1 every remaining field
   * is popped one at a time (the loop count is taken before the loop starts), clones and wraiths
   * are removed, and any animation that shouldPlayAnimation rejects is stopped, which always lets
   * DEATH continue.
   */
  @Override
  protected void m_6153_() {
    playAnimationIfStopped(this, DEATH);
    ++this.f_20919_;
    if (this.f_20919_ == 1) {
      this.getCapability(ForceFieldCapabilityList.FORCE_FIELD)
          .ifPresent(cap -> {
            int fields = cap.getFieldsLeft();
            for (int i = 0; i < fields; i++)
              cap.setFields(cap.getFieldsLeft() - 1, true);
          });
      removeClonesAndMinions();
      for (VzlingAnimation animation : getAnimations()) {
        if (!shouldPlayAnimation(this, animation)) {
          stopAnimation(this, animation);
        }
      }
    }
    if (m_9236_() instanceof ServerLevel serverLevel) {
      int maxDeath = 155;

      if (this.f_20919_ == 1 || this.f_20919_ == 15) {
        this.m_5496_(SoundEvents.f_12231_, this.m_6121_(), this.m_6100_());
      }
      if (this.f_20919_ == 30) {
        this.m_5496_(SoundEvents.f_12229_, this.m_6121_(), this.m_6100_());
      }
      // From tick 50 to tick 95, four particles per tick drift toward the side opposite the body's
      // facing.
      if (this.f_20919_ >= 50 && this.f_20919_ <= 95) {
        float angle = (this.f_20883_ + 180) * ((float) Math.PI / 180F);
        double mx = Math.cos(angle) * 0.15D;
        double mz = Math.sin(angle) * 0.15D;
        for (int i = 0; i < 4; i++) {
          serverLevel.m_8767_(TFParticleType.ANNIHILATE.get(), this.m_20185_() + (f_19796_.m_188500_() - 0.5D), this.m_20186_() + 1 + (f_19796_.m_188500_() - 0.5D) * 2.5, this.m_20189_() + (f_19796_.m_188500_() - 0.5D), 0, mx, 0.02D, mz, 0.5D);
        }
      }
      // Sends a ring of particles from one block above the boss to the chest centre. factor runs
      // from 0 at tick 50 to 1 at tick 155, and the ×1.25 makes the ring reach the chest at factor
      // 0.8, on tick 134. expand is (cos((f + 0.5)·2π) + 1) / 2, which is 0 at both ends and 1 at
      // f = 0.5, so the radius peaks at 1.25 blocks on tick 102.5. powFactor makes the ring spin
      // faster over time.
      if (this.f_20919_ >= 50 && deathChestPos != null) {
        boolean finished = this.f_20919_ >= maxDeath && !this.m_213877_();
        Vec3 start = this.m_20182_().m_82520_(0, 1, 0);
        Vec3 end = Vec3.m_82539_(deathChestPos).m_82520_(0, 0.5, 0);
        double factor = (this.f_20919_ - 50) / 105D;
        double powFactor = Math.pow(factor, 2) * 2.0D;
        double expand = (Math.cos((factor + 0.5D) * Math.PI * 2D) + 1.0D) * 0.5D;
        Vec3 pPos = start.m_82549_(end.m_82546_(start).m_82490_(Math.min(factor * 1.25, 1)));
        // For the last three ticks, from tick 152, a column of particles rises at the chest.
        if (this.f_20919_ >= maxDeath - 3) {
          for (int i = 0; i < 40; i++) {
            serverLevel.m_8767_(this.f_19796_.m_188499_() ? ParticleTypes.f_123745_ : ParticleTypes.f_123759_, end.f_82479_, end.f_82480_ + (f_19796_.m_188500_() - 0.5D) * 0.075D * i, end.f_82481_, 1, 0, 0, 0, 0);
          }
        }
        if (finished) {
          for (int i = 0; i < 16; i++) {
            serverLevel.m_8767_(ParticleTypes.f_123759_, start.f_82479_ + (f_19796_.m_188500_() - 0.5D) * 0.075D * i, start.f_82480_ + (f_19796_.m_188500_() - 0.5D) * 0.075D * i, start.f_82481_ + (f_19796_.m_188500_() - 0.5D) * 0.075D * i, 1, 0, 0, 0, 0);
          }
        }
        for (double i = 0; i < 1D; i += 0.2D) {
          serverLevel.m_8767_(ParticleTypes.f_123745_, pPos.f_82479_ + (Math.sin((powFactor + i) * Math.PI * 2D) * expand) * 1.25D, pPos.f_82480_, pPos.f_82481_ + (Math.cos((powFactor + i) * Math.PI * 2D) * expand) * 1.25D, 1, 0, 0, 0, 0);
        }

        // Removal with KILLED is what triggers the chest deposit in m_142687_.
        if (finished) {
          this.m_142687_(Entity.RemovalReason.KILLED);
        }
      }
    }
  }

  /**
   * Only a KILLED removal of the boss on the server fills the chest, and the chest block is chosen
   * at random from two kinds. Discarding the boss, as in peaceful or for clones, skips it. The
   * deposit runs before the parent's removal.
   */
  @Override
  public void m_142687_(RemovalReason removalReason) {
    if (removalReason.equals(RemovalReason.KILLED) && m_9236_() instanceof ServerLevel serverLevel && !isShadowClone()) {
      BlockPos pos = deathChestPos != null ? deathChestPos : EntityUtil.bossChestLocation(this);
      IBossLootBuffer.depositDropsIntoChest(this, f_19796_.m_188499_() ? TFBlocks.TWILIGHT_OAK_CHEST.get().m_49966_() : TFBlocks.CANOPY_CHEST.get().m_49966_(), pos, serverLevel);
    }
    super.m_142687_(removalReason);
  }

  /**
   * DEATH bypasses both the parent's check and isSpawned, so the death animation survives the
   * filtering done on the first death tick.
   */
  @Override
  public boolean shouldPlayAnimation(Entity entity, VzlingAnimation animation) {
    return animation == DEATH || (super.shouldPlayAnimation(entity, animation) && isSpawned());
  }

  /**
   * On peaceful the boss puts the spawner block back at its home, provided the home is in the
   * current dimension and passes m_46749_, and then discards itself either way. Clones and other
   * difficulties use the parent behaviour.
   */
  @Override
  public void m_6043_() {
    if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL && !isShadowClone()) {
      if (isRestrictionPointValid(this.m_9236_().m_46472_()) && m_9236_().m_46749_(this.getRestrictionPoint().m_122646_())) {
        this.m_9236_().m_46597_(this.getRestrictionPoint().m_122646_(), ModBlocks.ADHERENT_BOSS_SPAWNER.get().m_49966_());
      }
      m_146870_();
    } else super.m_6043_();
  }


  @Override
  public SkillManager<? extends ISkillEntity> getSkillManager() {
    return isShadowClone() ? cloneSkillManager : skillManager;
  }

  /**
   * Clones return null for the loot table, so only the boss produces loot.
   */
  @Override
  @Nullable
  public ResourceLocation m_7582_() {
    return !isShadowClone() ? super.m_7582_() : null;
  }

  @Override
  public NonNullList<ItemStack> getItemStacks() {
    return dyingInventory;
  }

  /**
   * Example: in phase 2 the pool is 7, 6, 5. While shielded it is 0–3. Without a shield it is 0–4
   * when no wraiths are nearby and 0–3 plus 5 otherwise.
   */
  public List<Integer> getSkillPool() {
    if (isShadowClone()) return List.of();
    if (getPhase() == 2) return List.of(7, 6, 5);
    if (!hasShield()) {
      if (countMyMinions() == 0)
        return List.of(0, 1, 2, 3, 4);
      return List.of(0, 1, 2, 3, 5);
    } else {
      return List.of(0, 1, 2, 3);
    }
  }

  @Override
  public SoundEvent m_7975_(DamageSource ds) {
    return SoundEvents.f_12231_;
  }

  @Override
  public SoundEvent m_5592_() {
    return SoundEvents.f_12229_;
  }

  /**
   * With 250 max health the phase switches at 125 or below, but only after isSpawned. The
   * inherited updatePhase flag forces the switch no matter what the health or current phase is.
   */
  public void updatePhase() {
    if ((this.m_21223_() <= this.m_21233_() / 2f || updatePhase) && (getPhase() != 2 || updatePhase) && isSpawned()) {
      setPhase(2);
    }
  }

  @Override
  public void spawn() {
  }

  /**
   * Together with the empty spawn method, this means the boss has no spawn process.
   */
  @Override
  public boolean hasSpawnProcess() {
    return false;
  }

  /**
   * The home is kept in synced data as an Optional, with null on one side matching empty on the
   * other, and it is persisted through the HomePos keys in m_7380_.
   */
  @Override
  @Nullable
  public GlobalPos getRestrictionPoint() {
    return this.m_20088_().m_135370_(HOME_POINT).orElse(null);
  }

  @Override
  public void setRestrictionPoint(@Nullable GlobalPos restrictionPoint) {
    this.m_20088_().m_135381_(HOME_POINT, Optional.ofNullable(restrictionPoint));
  }

  @Override
  public int getHomeRadius() {
    return 20;
  }
}
