/*
 * Runs a flying hostile minion tied to a CastleGuardianEntity master by a live reference and a
 * saved UUID. On the server, m_8107_ does five things in order. It resolves the master from the
 * UUID when the reference is null, and discards the hand if no living master is found. It copies
 * the master's target, then nudges velocity to keep the hand between 2 and 8 blocks from the
 * master and apart from other hands. Finally it sends an arced particle trail from hand to master.
 * The two nested goals steer and turn the hand toward its target, and m_7327_ strikes with HAUNT
 * damage before snapping the hand back toward the master.
 */
package show.twilight.finale.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import show.twilight.finale.init.ModItem;
import show.twilight.finale.init.ModParticle;

import twilightforest.entity.ai.control.NoClipMoveControl;
import twilightforest.entity.ai.goal.SimplifiedAttackGoal;
import twilightforest.init.TFDamageTypes;
import twilightforest.init.TFItems;
import twilightforest.init.TFParticleType;

public class AnnihilationHandEntity extends Monster implements Enemy {
    /**
     * Live reference to the owning guardian; after the two-argument constructor or after loading
     * from NBT it stays null until m_8107_ finds the guardian by masterUUID on the server.
     */
    @Nullable
    public CastleGuardianEntity master;
    /**
     * Kept across save and load under the MasterUUID tag; setMaster(null) clears master but leaves
     * this UUID, so a later m_8107_ call can resolve the same guardian again.
     */
    private UUID masterUUID;

    /**
     * Installs the no-clip move control and flags with no master; setMaster or a loaded UUID
     * supplies the guardian afterwards.
     */
    public AnnihilationHandEntity(EntityType<? extends AnnihilationHandEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new NoClipMoveControl(this);
        this.f_19794_ = false;
        this.m_20242_(true);
        this.master = null;
    }

    public AnnihilationHandEntity(EntityType<? extends AnnihilationHandEntity> entityType, Level level,
            CastleGuardianEntity master) {
        // Chains to the base constructor first so move control and flags are in place, then
        // records both the reference and its UUID; master must be non-null here because its UUID
        // is read directly.
        this(entityType, level);
        this.master = master;
        this.masterUUID = master.m_20148_();
    }

    public void setMaster(CastleGuardianEntity master) {
        this.master = master;
        if (master != null) {
            this.masterUUID = master.m_20148_();
        }
    }

    /**
     * Lower numbers run first; the two target goals pick a target for the hand itself, and m_8107_
     * overrides it whenever the master has a different non-null target.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SimplifiedAttackGoal(this));
        this.f_21345_.m_25352_(3, new FlyTowardsTargetGoal(this));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(8, new LookAroundGoal(this));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * The value under Attributes.f_22281_ is the damage amount m_7327_ passes to its HAUNT damage
     * source.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.45D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22277_, 5.0D);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(@NotNull ServerLevelAccessor levelAccessor, @NotNull DifficultyInstance instance, @NotNull MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Uses a fresh java.util.Random rather than the entity's own random source; nextInt(4)
        // yields 0 to 3, each matched by one case, so every call gives the hand exactly one
        // knightmetal tool in its main hand. The incoming data is returned unchanged and the
        // parent method is not called.
        Random random = new Random();
        int equipmentSet = random.nextInt(4);
        switch (equipmentSet) {
            case 0 -> this.m_8061_(EquipmentSlot.MAINHAND, ModItem.KNIGHTMETAL_SHOVEL.get().m_7968_());
            case 1 -> this.m_8061_(EquipmentSlot.MAINHAND, TFItems.KNIGHTMETAL_PICKAXE.get().m_7968_());
            case 2 -> this.m_8061_(EquipmentSlot.MAINHAND, TFItems.KNIGHTMETAL_AXE.get().m_7968_());
            case 3 -> this.m_8061_(EquipmentSlot.MAINHAND, TFItems.KNIGHTMETAL_SWORD.get().m_7968_());
        }

        return data;
    }

    @Override
    protected PathNavigation m_6037_(Level world) {
        FlyingPathNavigation navigator = new FlyingPathNavigation(this, world);
        navigator.m_26440_(false);
        navigator.m_7008_(true);
        navigator.m_26443_(false);
        return navigator;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any of the four listed damage types is refused by returning false without reaching the
        // parent; every other source is handled by the parent as usual.
        if (!source.m_276093_(DamageTypes.f_268631_) && !source.m_276093_(DamageTypes.f_268468_) &&
                !source.m_276093_(DamageTypes.f_268546_) && !source.m_276093_(DamageTypes.f_268434_)) {
            return super.m_6469_(source, amount);
        } else {
            return false;
        }
    }

    @Override
    public void m_8107_() {

        this.f_19794_ = false;

        // Sits outside the server-side check, so it runs on both sides, placing one particle at
        // the hand's mid-height on every call.
        this.m_9236_().m_7106_(TFParticleType.ANNIHILATE.get(), this.m_20185_(), this.m_20186_() + this.m_20206_() / 2f,
                this.m_20189_(), 0D, 0D, 0D);

        if (!this.m_9236_().m_5776_()) {
            // Lazy lookup, only when the live reference is missing but a UUID is known; if the
            // entity is absent or not a guardian, master stays null and the hand is discarded just
            // below.
            if (master == null && masterUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
                Entity entity = serverLevel.m_8791_(masterUUID);
                if (entity instanceof CastleGuardianEntity) {
                    master = (CastleGuardianEntity) entity;
                }
            }

            // Returns early so a hand never steers or draws a trail once its guardian is gone or
            // dead.
            if (master == null || !master.m_6084_()) {
                this.m_146870_();
                return;
            }

            LivingEntity masterTarget = master.m_5448_();
            // A null master target is ignored, so the hand keeps whatever its own target goals
            // chose.
            if (masterTarget != null && masterTarget != this.m_5448_()) {
                this.m_6710_(masterTarget);
            }


            double distanceToMaster = this.m_20270_(master);
            // Beyond 8 blocks the hand gains 0.05 of velocity along the unit vector toward the
            // master on each call, so the pull accumulates: ten calls add up to 0.5 toward the
            // master.
            if (distanceToMaster > 8.0D) {
                Vec3 pullDirection = master.m_20182_().m_82546_(this.m_20182_()).m_82541_();
                this.m_20256_(this.m_20184_().m_82549_(pullDirection.m_82490_(0.05D)));
            }

            // Inside 2 blocks the hand is pushed outward by 0.04 per call; the distance > 0 guard
            // skips an exact overlap, where the direction would have no length.
            if (distanceToMaster < 2.0D && distanceToMaster > 0) {
                Vec3 pushDirection = this.m_20182_().m_82546_(master.m_20182_()).m_82541_();
                this.m_20256_(this.m_20184_().m_82549_(pushDirection.m_82490_(0.04D)));
            }

            // The box is the hand's own bounding box grown by 1.5, so the query also returns this
            // hand, which the loop skips.
            List<AnnihilationHandEntity> nearbyMinions = this.m_9236_().m_45976_(
                    AnnihilationHandEntity.class,
                    this.m_20191_().m_82400_(1.5D));

            for (AnnihilationHandEntity minion : nearbyMinions) {
                if (minion != this) {
                    double distance = this.m_20270_(minion);
                    // Only hands closer than 1.5 push; each adds 0.04 away from that neighbour, so
                    // several crowding hands sum several pushes.
                    if (distance < 1.5D && distance > 0) {
                        Vec3 pushDirection = this.m_20182_().m_82546_(minion.m_20182_()).m_82541_();
                        this.m_20256_(this.m_20184_().m_82549_(pushDirection.m_82490_(0.04D)));
                    }
                }
            }
        }

        // The parent logic runs after the velocity nudges, and m_20242_(true) is reapplied after
        // it, matching the constructor.
        super.m_8107_();
        this.m_20242_(true);

        // The trail is drawn only on the server and only with a living master, so a hand discarded
        // above never reaches this point.
        if (!this.m_9236_().m_5776_() && master != null && master.m_6084_()) {

            Vec3 origin = this.m_20182_().m_82520_(0, this.m_20206_() / 2.0f, 0);
            Vec3 target = master.m_20182_().m_82520_(0, master.m_20206_() / 2.0f, 0);

            double distance = origin.m_82554_(target);

            // About seven samples per block with a floor of five steps; the loop is inclusive, so
            // steps + 1 particles are sent: at distance 3 steps is 21 and 22 particles are placed,
            // and at distance 0.5 the floor gives 6.
            int steps = (int) Math.max(5, distance * 7);

            for (int i = 0; i <= steps; i++) {
                double t = i / (double) steps;

                double x = Mth.m_14139_(t, origin.f_82479_, target.f_82479_);
                double z = Mth.m_14139_(t, origin.f_82481_, target.f_82481_);

                double yBase = Mth.m_14139_(t, origin.f_82480_, target.f_82480_);

                // Arc the particle trail upwards between hand and master
                double yCurve = Math.sin(t * Math.PI) * (distance * 0.25);
                // The lift is zero at both ends and peaks at t = 0.5 at a quarter of the distance,
                // e.g. 1 block above the straight line for a distance of 4.
                double y = yBase + yCurve;

                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ModParticle.ANNIHILATE_HAND.get(),
                            x,
                            y,
                            z,
                            0,
                            0,
                            0,
                            0,
                            1.0F);
                }
            }
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // The source names this hand as attacker, and the amount comes from the attribute set in
        // createAttributes.
        boolean success = target
                .m_6469_(TFDamageTypes.getEntityDamageSource(this.m_9236_(), TFDamageTypes.HAUNT, this),
                        (float) this.m_21133_(Attributes.f_22281_));
        // Follow-up happens only when the target accepted the damage; a refused hit returns false
        // with no lift, sound or recoil.
        if (success) {
            target.m_5997_(0D, 0.2D, 0D);
            this.m_9236_().m_6263_(null,
                    target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_11937_, SoundSource.HOSTILE, 1.0F, 1.0F);

            if (master != null && master.m_6084_()) {
                Vec3 pullVec = master.m_20182_().m_82546_(this.m_20182_());
                double distance = pullVec.m_82553_();
                // Replaces the hand's velocity instead of adding to it, aiming at the master with
                // speed min(distance, 1.5): a master 4 blocks away gives 1.5, one at 1 block gives
                // 1.0, and within 0.1 the velocity is left unchanged.
                if (distance > 0.1) {
                    this.m_20256_(pullVec.m_82541_().m_82490_(Math.min(distance, 1.5)));
                }
            }
        }
        return success;
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // With no known master the MasterUUID key is omitted, and m_7378_ then leaves masterUUID
        // null.
        if (masterUUID != null) {
            nbt.m_128362_("MasterUUID", masterUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Only the UUID is restored; master itself stays null until the next server-side m_8107_
        // resolves it.
        if (nbt.m_128403_("MasterUUID")) {
            masterUUID = nbt.m_128342_("MasterUUID");

        }
    }

    /**
     * Returns false for every fall regardless of distance or source.
     */
    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    /**
     * Left empty, so the parent's handling of this call is skipped entirely.
     */
    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {

    }

    @Override
    public boolean m_6147_() {
        return false;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    /**
     * True only while master is null; a hand bound to a guardian returns false.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {

        return master == null;
    }

    /**
     * Claims only the MOVE flag, so it can run alongside LookAroundGoal, which claims LOOK.
     */
    static class FlyTowardsTargetGoal extends Goal {
        private final AnnihilationHandEntity hand;

        FlyTowardsTargetGoal(AnnihilationHandEntity hand) {
            this.hand = hand;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            return hand.m_5448_() != null;
        }

        /**
         * Stops when the target is lost or when m_24995_ on the move control returns false.
         */
        @Override
        public boolean m_8045_() {
            return hand.m_5448_() != null && hand.m_21566_().m_24995_();
        }

        /**
         * Start and tick share the same aim: the target's x and z and its y plus half of m_20192_,
         * at speed 0.75.
         */
        @Override
        public void m_8056_() {
            LivingEntity target = hand.m_5448_();
            if (target != null) {
                hand.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + target.m_20192_() * 0.5D, target.m_20189_(),
                        0.75D);
            }
        }

        /**
         * Re-aims each time it runs, so the move goal follows a moving target.
         */
        @Override
        public void m_8037_() {
            LivingEntity target = hand.m_5448_();
            if (target != null) {
                hand.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + target.m_20192_() * 0.5D, target.m_20189_(),
                        0.75D);
            }
        }
    }

    /**
     * Always usable; it sets yaw and body rotation from the hand's motion or from its target.
     */
    public static class LookAroundGoal extends Goal {
        private final AnnihilationHandEntity hand;

        public LookAroundGoal(AnnihilationHandEntity hand) {
            this.hand = hand;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return true;
        }

        @Override
        public void m_8037_() {
            if (hand.m_5448_() == null) {
                Vec3 motion = hand.m_20184_();
                // Motion with m_165925_ at or below 0.002 leaves the yaw unchanged.
                if (motion.m_165925_() > 0.002D) {
                    // atan2(x, z) negated and converted to degrees gives the yaw: motion along +x
                    // gives atan2(1, 0) = π/2, so the yaw is -90.
                    hand.m_146922_(-((float) Mth.m_14136_(motion.f_82479_, motion.f_82481_)) * (180F / (float) Math.PI));
                    hand.m_5618_(hand.m_146908_());
                }
            } else {
                LivingEntity target = hand.m_5448_();
                // With a target, the hand turns toward it only while m_20280_ is below 4096;
                // otherwise the yaw is left as it was.
                if (target.m_20280_(hand) < 4096.0D) {
                    double dx = target.m_20185_() - hand.m_20185_();
                    double dz = target.m_20189_() - hand.m_20189_();
                    hand.m_146922_(-((float) Mth.m_14136_(dx, dz)) * (180F / (float) Math.PI));
                    hand.m_5618_(hand.m_146908_());
                }
            }
        }
    }
}
