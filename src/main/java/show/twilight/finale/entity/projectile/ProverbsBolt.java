/*
 * Implements a bolt that leaves a particle trail, can be struck back, and on the server breaks
 * force field blocks and damages living targets. m_6469_ redirects the bolt along the look vector
 * of the entity that hit it. m_8060_ removes any of five force field colours it lands on and
 * bursts 27 particles there. m_5790_ deals 7 damage plus an effect to any living entity except the
 * owner. Every hit ends in m_6532_, whose event byte 3 makes clients scatter particles of the
 * m_7846_ item.
 */
package show.twilight.finale.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;

import twilightforest.entity.projectile.ITFProjectile;
import twilightforest.entity.projectile.TFThrowable;
import twilightforest.init.TFBlocks;
import twilightforest.init.TFDamageTypes;
import twilightforest.init.TFParticleType;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class ProverbsBolt extends TFThrowable implements ITFProjectile, ItemSupplier {

    public ProverbsBolt(EntityType<? extends ProverbsBolt> type, Level world)
    {
        super(type, world);
    }

    public ProverbsBolt(Level world, LivingEntity thrower)
    {
        super(ModEntity.PROVERBS_BOLT.get(), world, thrower);
        // Launches the new bolt from the thrower's two rotation values with constants 0, 1.5F and
        // 1.0F, so it starts aimed the way the thrower faces.
        this.m_37251_(thrower, thrower.m_146909_(), thrower.m_146908_(), 0, 1.5F, 1.0F);
    }

    public boolean m_6087_() {
        return true;
    }

    public float m_6143_() {
        return 1.0F;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        makeTrail();
    }

    private void makeTrail() {
        for (int i = 0; i < 5; i++) {
            // Each axis offset is 0.5 times the difference of two random draws, so draws of 0.8
            // and 0.2 give +0.3 and particles scatter on both sides of the bolt.
            double px = this.m_20185_() + 0.5 * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
            double py = this.m_20186_() + 0.5 * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
            double pz = this.m_20189_() + 0.5 * (this.f_19796_.m_188500_() - this.f_19796_.m_188500_());
            // Each value is (r * 0.5 + 0.5) times its axis constant, so a draw of 0.4 gives 0.7 *
            // 0.32 = 0.224 for X, and for the same draw Y and Z come out larger than X.
            double velX = (this.f_19796_.m_188501_() * 0.5F + 0.5F) * 0.32F;
            double velY = (this.f_19796_.m_188501_() * 0.5F + 0.5F) * 0.6F;
            double velZ = (this.f_19796_.m_188501_() * 0.5F + 0.5F) * 0.72F;
            this.m_9236_().m_7106_(ParticleTypes.f_123811_, px, py, pz, velX, velY, velZ);
        }
    }

    protected float m_7139_() {
        return 0.001F;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // The base result is ignored, and the return value depends only on whether the bolt was
        // redirected.
        super.m_6469_(source, amount);
        // Redirection needs the server side and a non-null m_7639_ entity; otherwise false is
        // returned and the bolt keeps its course.
        if (!this.m_9236_().m_5776_() && source.m_7639_() != null) {
            // Send the bolt back along the attacker's view direction
            Vec3 viewVector = source.m_7639_().m_20154_();
            // 1.5F repeats the launch constant used in the constructor, so a struck bolt leaves
            // with the same first factor it was thrown with.
            this.m_6686_(viewVector.m_7096_(), viewVector.m_7098_(), viewVector.m_7094_(), 1.5F, 0.1F);
            // Only a living m_7640_ is passed to m_5602_.
            if (source.m_7640_() instanceof LivingEntity living) {
                this.m_5602_(living);
            }

            return true;
        } else {
            return false;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id) {
        // Byte 3 comes from m_6532_, and the 8 particles show the same stack m_7846_ returns, with
        // horizontal velocity scaled by 0.05 and vertical by 0.2.
        if (id == 3) {
            ItemStack itemstack = this.m_7846_();
            for (int i = 0; i < 8; ++i) {
                this.m_9236_().m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, itemstack), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188583_() * 0.05d, f_19796_.m_188500_() * 0.2d, this.f_19796_.m_188583_() * 0.05d);
            }
        } else {
            super.m_7822_(id);
        }
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().m_5776_()) {
            BlockPos pos = result.m_82425_();
            BlockState state = this.m_9236_().m_8055_(pos);
            // Any other block is left in place with no particles.
            if (state.m_60713_(TFBlocks.BLUE_FORCE_FIELD.get())
                    || state.m_60713_(TFBlocks.GREEN_FORCE_FIELD.get())
                    || state.m_60713_(TFBlocks.ORANGE_FORCE_FIELD.get())
                    || state.m_60713_(TFBlocks.PINK_FORCE_FIELD.get())
                    || state.m_60713_(TFBlocks.VIOLET_FORCE_FIELD.get())
            ) {
                // The block is removed before the 27-point burst is spawned at the same position.
                this.m_9236_().m_7471_(pos, false);
                if (this.m_9236_() instanceof ServerLevel server) {
                    RandomSource rand = server.m_213780_();
                    for (int dx = 0; dx < 3; dx++) {
                        for (int dy = 0; dy < 3; dy++) {
                            for (int dz = 0; dz < 3; dz++) {
                                double x = pos.m_123341_() + (dx + 0.5) / 4;
                                double y = pos.m_123342_() + (dy + 0.5) / 4;
                                double z = pos.m_123343_() + (dz + 0.5) / 4;
                                double speed = 0.2 * rand.m_188583_();
                                server.m_8767_(TFParticleType.ANNIHILATE.get(), x, y, z, 1, 0, 0, 0, speed);
                            }
                        }
                    }

                }
            }
        }
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        // Unlike AnnihilationBolt, this runs only on the server, and it excludes the owner but not
        // owner.m_20202_().
        if (!this.m_9236_().m_5776_()) {
            Entity entityHit = result.m_82443_();
            Entity owner = this.m_19749_();
            if (entityHit instanceof LivingEntity living) {
                if (owner == null || entityHit != owner) {
                    // The effect follows only when this 7 damage call returns true and the
                    // difficulty is not peaceful.
                    if (living.m_6469_(TFDamageTypes.getIndirectEntityDamageSource(this.m_9236_(), TFDamageTypes.TWILIGHT_SCEPTER, this, owner), 7) && this.m_9236_().m_46791_() != Difficulty.PEACEFUL) {
                        // Hard gives 5 * 20 = 100 ticks and the other difficulties 3 * 20 = 60, at
                        // amplifier 0.
                        int witherTime = this.m_9236_().m_46791_() == Difficulty.HARD ? 5 : 3;
                        living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, witherTime * 20, 0));
                    }
                }
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().m_5776_()) {
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    public ItemStack m_7846_() {
        // A fresh stack on every call, which also serves as the particle item in m_7822_.
        return new ItemStack(ModItem.CHARM_OF_LIFE_3.get());
    }
}
