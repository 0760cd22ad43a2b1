/*
 * Runs a ground boss that creates six AnnihilationHandEntity minions around itself when spawned on
 * the server. While any minion lives it is shielded: most damage is refused and its melee strike
 * is skipped. Live minions sit in one list and UUIDs loaded from NBT in another. m_7380_ saves the
 * live list, m_7378_ fills the UUID list, and m_8107_ on the server looks those UUIDs up to
 * rebuild the live list after loading. Being killed or discarded discards the remaining live
 * minions.
 */
package show.twilight.finale.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import show.twilight.finale.init.ModEntity;

import vzling.lib.entity.ai.VzlingPathNavigateGround;

public class CastleGuardianEntity extends PathfinderMob {
    /**
     * Live minion references used on the server; hasMinions drops null or dead entries, and
     * m_8107_ refills it from minionUUIDs.
     */
    private final List<AnnihilationHandEntity> minions = new ArrayList<>();
    /**
     * Filled only by m_7378_ and emptied by clearMinions; spawnMinions adds to minions alone, so
     * this list is empty for a freshly spawned guardian.
     */
    private final List<UUID> minionUUIDs = new ArrayList<>();

    public CastleGuardianEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);

    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.1D).m_22268_(Attributes.f_22278_, 1.0D)
                .m_22268_(Attributes.f_22281_, 6.0D).m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Only m_6739_ is overridden, so the rest of the melee goal runs unchanged while the
        // strike itself is skipped.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            protected void m_6739_(@NotNull LivingEntity enemy, double distanceToEnemySqr) {
                // Only allow melee attacks if there are no minions
                if (CastleGuardianEntity.this.hasMinions())
                    return;
                super.m_6739_(enemy, distanceToEnemySqr);
            }
        });
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance difficulty,
            @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        // Parent setup runs first; minions are created only on the server, where a ServerLevel is
        // needed to add them.
        SpawnGroupData data = super.m_6518_(levelAccessor, difficulty, spawnType, spawnGroupData, tag);

        if (!m_9236_().m_5776_() && m_9236_() instanceof ServerLevel serverLevel) {

            spawnMinions(serverLevel);
        }

        return data;
    }

    /**
     * Starts by calling clearMinions, so repeated calls replace earlier minions rather than adding
     * to them.
     */
    private void spawnMinions(ServerLevel serverLevel) {
        // Clear any existing lists
        clearMinions();

        for (int i = 0; i < 6; i++) {
            AnnihilationHandEntity minion = new AnnihilationHandEntity(
                    ModEntity.ANNIHILATION_HAND.get(),
                    m_9236_(),
                    this);

            // (r - 0.5) * 3.0 spreads a value r from 0 to 1 over -1.5 to 1.5 blocks on each axis,
            // e.g. r = 0.9 gives 1.2.
            double offsetX = (this.f_19796_.m_188500_() - 0.5) * 3.0;
            double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 3.0;
            // Called before m_7678_ moves the minion, so the difficulty is read at its
            // pre-placement position; the hand's m_6518_ only picks its tool.
            minion.m_6518_(serverLevel, serverLevel.m_6436_(minion.m_20183_()),
                    MobSpawnType.MOB_SUMMONED, null, null);
            minion.m_7678_(
                    this.m_20185_() + offsetX,
                    this.m_20186_() + 0.5,
                    this.m_20189_() + offsetZ,
                    this.f_19796_.m_188501_() * 360.0F, 0.0F);
            // Added to the level before being recorded, and recorded only in minions, not in
            // minionUUIDs.
            serverLevel.m_7967_(minion);
            minions.add(minion);
        }
    }

    /**
     * Clients never fill minions, so they answer from minionUUIDs; the server prunes null or dead
     * entries first, so its answer counts only living hands.
     */
    public boolean hasMinions() {
        if (m_9236_().m_5776_()) {
            // On client side, just check the UUID list
            return !minionUUIDs.isEmpty();
        }

        minions.removeIf(minion -> minion == null || !minion.m_6084_());
        return !minions.isEmpty();
    }

    /**
     * Discards living hands and empties both lists; hands known only through minionUUIDs are not
     * discarded here.
     */
    public void clearMinions() {
        for (AnnihilationHandEntity minion : minions) {
            if (minion != null && minion.m_6084_()) {
                minion.m_146870_();
            }
        }
        minions.clear();
        minionUUIDs.clear();
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // While shielded, only the f_268724_ damage type or sources tagged f_268738_ get through;
        // any other hit plays a sound and returns false.
        if (hasMinions()) {
            if (source.m_276093_(DamageTypes.f_268724_) || source.m_269533_(DamageTypeTags.f_268738_)) {
                return super.m_6469_(source, amount);
            }
            m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12018_, SoundSource.HOSTILE, 1.0F, 1.0F);

            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Lookups run only while fewer live minions are held than saved UUIDs, e.g. 6 UUIDs and 0
        // minions after loading; contains prevents duplicates, and because hasMinions prunes dead
        // hands, lookups repeat after any minion dies.
        if (!m_9236_().m_5776_() && !minionUUIDs.isEmpty() && minions.size() < minionUUIDs.size() && m_9236_() instanceof ServerLevel serverLevel) {
            for (UUID uuid : minionUUIDs) {
                Entity entity = serverLevel.m_8791_(uuid);
                if (entity instanceof AnnihilationHandEntity minion && !minions.contains(minion)) {
                    minions.add(minion);
                }
            }
        }
    }

    @Override
    public void m_7380_(@NotNull CompoundTag tag) {
        super.m_7380_(tag);

        // Writes Count and keys Minion_0 up to Minion_(Count-1); with no minions the MinionsData
        // tag is omitted, so a reload leaves minionUUIDs empty.
        if (!minions.isEmpty()) {
            CompoundTag minionTag = new CompoundTag();
            minionTag.m_128405_("Count", minions.size());

            for (int i = 0; i < minions.size(); i++) {
                minionTag.m_128362_("Minion_" + i, minions.get(i).m_20148_());
            }

            tag.m_128365_("MinionsData", minionTag);
        }
    }

    @Override
    public void m_7378_(@NotNull CompoundTag tag) {
        super.m_7378_(tag);

        if (tag.m_128441_("MinionsData")) {
            CompoundTag minionTag = tag.m_128469_("MinionsData");
            // Missing Minion_i keys are skipped rather than ending the loop, so gaps simply yield
            // fewer UUIDs.
            int count = minionTag.m_128451_("Count");

            minionUUIDs.clear();

            for (int i = 0; i < count; i++) {
                if (minionTag.m_128403_("Minion_" + i)) {
                    minionUUIDs.add(minionTag.m_128342_("Minion_" + i));
                }
            }
        }
    }

    @Override
    public void m_142687_(@NotNull Entity.RemovalReason reason) {
        // Only these two reasons take the minions down; other removals leave them, and each hand
        // then discards itself once it finds no living master.
        if (reason == RemovalReason.KILLED ||
                reason == RemovalReason.DISCARDED) {
            clearMinions();
        }
        super.m_142687_(reason);
    }

    @Override
    protected SoundEvent m_7975_(@NotNull DamageSource damageSource) {
        return SoundEvents.f_12008_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    @Override
    protected PathNavigation m_6037_(@NotNull Level level) {
        return new VzlingPathNavigateGround(this, level);
    }

    @Override
    public boolean m_7337_(@NotNull Entity entity) {
        return true;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public LivingEntity m_6688_() {
        return null;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Always false here, while the hand's version is true only without a master.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }
}
