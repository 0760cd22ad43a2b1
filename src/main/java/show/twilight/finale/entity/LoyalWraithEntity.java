/*
 * A masterless wraith either follows a player owner or is bound to an AdherentHighPriestEntity
 * through the master field, and that field decides almost everything else it does. With a master,
 * m_8107_ copies the priest's target each server tick, the goal filters allow hunting players, and
 * the priest's own hits are turned into an effect instead of damage. Without a master, the wraith
 * searches for a priest and calls m_146870_ unless m_21824_ holds. A masterless wraith follows its
 * owner, targets monsters and takes the expiry drain until its owner feeds it. Flight goes through
 * NoClipMoveControl and FlyingPathNavigation, with FlyTowardsTargetGoal steering straight at the
 * target.
 */
package show.twilight.finale.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import show.twilight.finale.init.ModEntity;

import twilightforest.entity.ai.control.NoClipMoveControl;
import twilightforest.entity.ai.goal.SimplifiedAttackGoal;
import twilightforest.init.TFDamageTypes;
import twilightforest.init.TFSounds;

public class LoyalWraithEntity extends TamableAnimal implements Enemy {

    /**
     * Set by the two-argument constructor or by findNewMaster, and never cleared by this class, so
     * a dead priest stays referenced and the checks below test m_6084_ as well as null.
     */
    @Nullable
    public AdherentHighPriestEntity master;

    /**
     * Leaves master null, so a wraith made through this constructor starts on the masterless path
     * and must find a priest or satisfy m_21824_ to survive its first tick.
     */
    public LoyalWraithEntity(EntityType<? extends LoyalWraithEntity> type, Level world) {
        super(type, world);
        // The movement controller and the two flags set next are applied together. m_8107_ sets
        // the same flag and makes the same call again each tick.
        this.f_21342_ = new NoClipMoveControl(this);
        this.f_19794_ = true;
        this.m_20242_(true);
        this.master = null;
    }

    /**
     * Binds the wraith to the given priest from creation, so it skips the search in findNewMaster.
     */
    public LoyalWraithEntity(Level world, AdherentHighPriestEntity master) {
        this(ModEntity.LOYAL_WRAITH.get(), world);
        this.master = master;
    }

    @Override
    protected void m_8099_() {
        // Goals are registered by priority number, with the lower number first. Attacking (2) and
        // flying at the target (3) come before following the owner (5), strolling (7) and looking
        // around (8 and 9).
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SimplifiedAttackGoal(this));
        this.f_21345_.m_25352_(3, new FlyTowardsTargetGoal(this));
        // Owner following is switched off while a master exists, so a priest-bound wraith never
        // drifts back to a player owner.
        this.f_21345_.m_25352_(5, new FollowOwnerGoal(this, 1.2, 5.0F, 2.0F, true) {
            @Override
            public boolean m_8036_() {
                return LoyalWraithEntity.this.master == null && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(8, new LoyalWraithEntity.LookAroundGoal(this));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21346_.m_25352_(3, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                return LoyalWraithEntity.this.master != null && super.m_8036_();
            }
        });

        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal<>(this, Monster.class, true) {
            @Override
            public boolean m_8036_() {
                return LoyalWraithEntity.this.master == null && super.m_8036_();
            }
        });
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 4.0D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    /**
     * Builds a FlyingPathNavigation with three flags fixed to false, true, true, to match the
     * no-clip flight set up in the constructor.
     */
    @Override
    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation navigation = new FlyingPathNavigation(this, level);
        navigation.m_26440_(false);
        navigation.m_7008_(true);
        navigation.m_26443_(true);
        return navigation;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Four damage types are refused outright, before the master check, so nothing else in this
        // method runs for them.
        if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_) || source.m_276093_(DamageTypes.f_268546_) || source.m_276093_(DamageTypes.f_268434_)) {
            return false;
        }
        // A hit whose source entity is the master never lands. Instead the wraith gets an effect
        // for 200 ticks at amplifier 2, and returning false leaves its health unchanged.
        if (master != null && source.m_7639_() == master) {
            this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 2));
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    public void m_8107_() {
        this.f_19794_ = true;

        // Runs only on the server, and only while the master is alive. The target is reassigned
        // only when it differs, so a priest switching targets redirects all its wraiths within one
        // tick.
        if (!this.m_9236_().m_5776_() && master != null && master.m_6084_()) {
            LivingEntity masterTarget = master.m_5448_();
            if (masterTarget != null && masterTarget != this.m_5448_()) {
                this.m_6710_(masterTarget);
            }
        }

        // Example: an untamed wraith whose priest died keeps master non-null, skips the search,
        // and is removed because m_6084_ is false. An untamed wraith with no priest within the
        // findNewMaster box is removed on the same tick.
        if (!this.m_21824_()) {
            if (master == null) {
                findNewMaster();
            }
            if (master == null || !master.m_6084_()) {
                this.m_146870_();
            }
        }

        // A wraith without a master and without the effect takes 2 expiry damage every 20 ticks
        // (once a second). Feeding the item in m_7111_ grants the effect and stops the drain.
        if (!this.m_9236_().m_5776_() && master == null && this.m_21124_(MobEffects.f_19600_) == null && this.f_19797_ % 20 == 0) {
            this.m_6469_(TFDamageTypes.getDamageSource(this.m_9236_(), TFDamageTypes.EXPIRED), 2.0F);
        }
        super.m_8107_();
        this.m_20242_(true);

        // Golden particle trail for skillType 5
        if (!this.m_9236_().m_5776_() && master != null && master.m_6084_() && master.getSkillType() == 5 && master.getSkillTick() == 20) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            int particles = 48;
            Vec3 startPos = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5, 0);
            Vec3 endPos = master.m_20182_().m_82520_(0, master.m_20206_() * 0.5, 0);

            // Create a particle trail from this wraith to the master
            for (int i = 0; i < particles; i++) {
                // With 48 particles, i=0 gives 0.0 and i=47 gives 1.0, so the first and last
                // particles sit exactly at the two body midpoints, spaced 1/47 of the distance
                // apart.
                double trailFactor = i / (particles - 1.0); // Normalized factor [0,1]
                // Golden color: R=255, G=215, B=0
                double red = 1.0; // (255/255)
                double green = 0.84; // (215/255)
                double blue = 0.0; // (0/255)

                // Position along the line from start to end, with slight random offset
                double tx = startPos.m_7096_() + (endPos.m_7096_() - startPos.m_7096_()) * trailFactor + this.m_9236_().m_213780_().m_188583_() * 0.01;
                double ty = startPos.m_7098_() + (endPos.m_7098_() - startPos.m_7098_()) * trailFactor + this.m_9236_().m_213780_().m_188583_() * 0.01;
                double tz = startPos.m_7094_() + (endPos.m_7094_() - startPos.m_7094_()) * trailFactor + this.m_9236_().m_213780_().m_188583_() * 0.01;
                // Add particles for the trail
                serverLevel.m_8767_(
                        ParticleTypes.f_123811_,
                        tx, ty, tz,
                        0,
                        red, green, blue,
                        1.0
                );
            }
        }
    }

    /**
     * Scans a box grown by 32 horizontally and 16 vertically around the wraith's bounds and takes
     * the first living priest in list order that is not a shadow clone. It adopts that priest's
     * current target immediately, which may be null.
     */
    private void findNewMaster() {
        List<AdherentHighPriestEntity> nearbyMasters = this.m_9236_().m_45976_(AdherentHighPriestEntity.class, this.m_20191_().m_82377_(32.0D, 16.0D, 32.0D));
        for (AdherentHighPriestEntity potentialMaster : nearbyMasters) {
            if (potentialMaster.m_6084_() && !potentialMaster.isShadowClone()) {
                this.master = potentialMaster;
                this.m_6710_(master.m_5448_());
                break;
            }
        }
    }

    @Override
    public InteractionResult m_7111_(Player player, Vec3 vec3, InteractionHand hand) {
        // A priest-bound wraith ignores every interaction, including the feeding below, so players
        // cannot take control of it.
        if (this.master != null) {
            return InteractionResult.PASS;
        }
        // Only the owner holding the item can feed the wraith. Removing the effect before adding
        // it restarts the timer at a full 1200 ticks with amplifier 1, instead of keeping
        // whichever instance is stronger. Feeding also heals 2 and spends one item unless the
        // player's f_35937_ ability is set.
        if (this.m_21824_() && this.m_269323_() == player && player.m_21120_(hand).m_150930_(Items.f_42500_)) {
            this.m_21195_(MobEffects.f_19600_);
            this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1200, 1));
            this.m_5634_(2.0F);
            this.m_5496_(TFSounds.WRAITH_AMBIENT.get(), this.m_6121_(), this.m_6100_());
            if (!player.m_150110_().f_35937_) {
                player.m_21120_(hand).m_41774_(1);
            }
            return InteractionResult.m_19078_(this.m_9236_().m_5776_());
        }
        return super.m_7111_(player, vec3, hand);
    }

    /**
     * While a master exists, any target is allowed. Otherwise the checks run in order: Creepers
     * and Ghasts are refused, other wraiths are allowed unless they share this owner, players are
     * refused when m_7099_ is false, and horses or tamables that pass their own check are refused.
     */
    @Override
    public boolean m_7757_(LivingEntity target, LivingEntity owner) {
        if (this.master != null) {
            return true;
        }
        if (target instanceof Creeper || target instanceof Ghast) {
            return false;
        }
        // This check comes before the TamableAnimal rule, so a wraith owned by someone else is
        // still a valid target even though it is itself tamable.
        if (target instanceof LoyalWraithEntity wraith) {
            return !wraith.m_21824_() || wraith.m_269323_() != owner;
        }
        if (target instanceof Player player && owner instanceof Player playerOwner) {
            if (!playerOwner.m_7099_(player)) {
                return false;
            }
        }
        if (target instanceof AbstractHorse horse && horse.m_30614_()) {
            return false;
        }
        if (target instanceof TamableAnimal tamable && tamable.m_21824_()) {
            return false;
        }
        return true;
    }

    /**
     * Damage equals the f_22281_ attribute, which is 4.0 by default from createAttributes. Only a
     * hit that lands adds an upward push of 0.2.
     */
    @Override
    public boolean m_7327_(Entity entity) {
        boolean success = entity.m_6469_(TFDamageTypes.getEntityDamageSource(this.m_9236_(), TFDamageTypes.HAUNT, this), (float)this.m_21133_(Attributes.f_22281_));
        if (success) {
            entity.m_5997_(0.0, 0.2, 0.0);
        }
        return success;
    }

    @Override
    public boolean m_6162_() {
        return false;
    }

    /**
     * Along with the empty m_7840_ below, fall distance never produces damage or handling for this
     * flier.
     */
    @Override
    public boolean m_142535_(float fallDistance, float damageMultiplier, DamageSource source) {
        return false;
    }

    @Override
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    @Override
    public boolean m_6147_() {
        return false;
    }

    /**
     * Returns null, and m_142606_ delegates here, so breeding never yields offspring.
     */
    public Animal getBreedOffspring(ServerLevel level, AgeableMob animal) {
        return null;
    }

    @Override
    protected SoundEvent m_7515_() {
        return TFSounds.WRAITH_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return TFSounds.WRAITH_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return TFSounds.WRAITH_DEATH.get();
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }

    /**
     * True only for a wraith that fails m_21824_ and has no master, which is also the state in
     * which m_8107_ removes it.
     */
    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return !this.m_21824_() && this.master == null;
    }

    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob mob) {
        return this.getBreedOffspring(level, mob);
    }

    /**
     * Holds the MOVE flag, so while active it overrides strolling and owner following. It runs as
     * long as a target exists and m_24995_ reports true.
     */
    static class FlyTowardsTargetGoal extends Goal {
        private final LoyalWraithEntity wraith;

        FlyTowardsTargetGoal(LoyalWraithEntity wraith) {
            this.wraith = wraith;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            return this.wraith.m_5448_() != null;
        }

        @Override
        public boolean m_8045_() {
            return this.wraith.m_5448_() != null && this.wraith.m_21566_().m_24995_();
        }

        @Override
        public void m_8056_() {
            LivingEntity target = this.wraith.m_5448_();
            if (target != null) {
                // Aims at the target's x and z and at its y plus half of m_20192_, at speed factor
                // 0.5. The same point is set again every tick in m_8037_, so the aim tracks a
                // moving target.
                this.wraith.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + target.m_20192_() * 0.5D, target.m_20189_(), 0.5D);
            }
        }

        @Override
        public void m_8037_() {
            LivingEntity target = this.wraith.m_5448_();
            if (target != null) {
                this.wraith.m_21566_().m_6849_(target.m_20185_(), target.m_20186_() + target.m_20192_() * 0.5D, target.m_20189_(), 0.5D);
            }
        }
    }

    /**
     * Holds only the LOOK flag and always runs, so it shares time with the movement goals but is
     * ranked ahead of RandomLookAroundGoal at priority 9.
     */
    public static class LookAroundGoal extends Goal {
        private final LoyalWraithEntity wraith;

        public LookAroundGoal(LoyalWraithEntity wraith) {
            this.wraith = wraith;
            this.m_7021_(EnumSet.of(Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return true;
        }

        @Override
        public void m_8037_() {
            if (this.wraith.m_5448_() == null) {
                Vec3 delta = this.wraith.m_20184_();
                // Without a target, the wraith faces its direction of travel, but only once the
                // m_165925_ measure of its movement exceeds 0.002. This keeps it from spinning
                // while almost still. 57.295776 is 180/π, converting atan2 radians to degrees.
                if (delta.m_165925_() > 0.002) {
                    this.wraith.m_146922_(-((float) Mth.m_14136_(delta.f_82479_, delta.f_82481_)) * 57.295776F);
                    this.wraith.m_5618_(this.wraith.m_146908_());
                }
            } else {
                LivingEntity target = this.wraith.m_5448_();
                // 4096 is 64 squared, so the wraith turns toward targets within 64 blocks and
                // keeps its last heading beyond that.
                if (target.m_20280_(this.wraith) < 4096.0D) {
                    double dx = target.m_20185_() - this.wraith.m_20185_();
                    double dz = target.m_20189_() - this.wraith.m_20189_();
                    this.wraith.m_146922_(-((float) Mth.m_14136_(dx, dz)) * 57.295776F);
                    this.wraith.m_5618_(this.wraith.m_146908_());
                }
            }
        }
    }
}
