/*
 * Implements a thrown bolt that trails annihilate particles each tick and reacts to hits on the
 * server. A block hit spawns a 3x3x3 particle burst at the struck block. An entity hit damages a
 * living target other than the owner or owner.m_20202_() and may add an effect. Every hit ends in
 * m_6532_, which broadcasts event byte 3 and removes the bolt, and clients answer that byte in
 * m_7822_ with block particles.
 */
package show.twilight.finale.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import show.twilight.finale.init.ModEntity;

import twilightforest.entity.projectile.ITFProjectile;
import twilightforest.entity.projectile.TFThrowable;
import twilightforest.init.TFDamageTypes;
import twilightforest.init.TFItems;
import twilightforest.init.TFParticleType;

/**
 * Forge strips the ItemSupplier interface outside the client distribution, so this class
 * implements it only on clients.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class AnnihilationBolt extends TFThrowable implements ITFProjectile, ItemSupplier {

    public AnnihilationBolt(EntityType<? extends AnnihilationBolt> type, Level world)
    {
        super(type, world);
    }

    public AnnihilationBolt(Level world, LivingEntity thrower)
    {
        super(ModEntity.ANNIHILATION_BOLT.get(), world, thrower);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        makeTrail(TFParticleType.ANNIHILATE.get(), 5);
    }

    protected float m_7139_() {
        return 0.003F;
    }

    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id)
    {
        // Byte 3 is the event sent by m_6532_; it yields 8 particles at the bolt with random
        // velocities, horizontal parts scaled by 0.05 and vertical by 0.2, while other ids go to
        // super.
        if (id == 3)
        {
            for (int i = 0; i < 8; ++i)
            {
                this.m_9236_().m_6493_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50050_.m_49966_()), false, this.m_20185_(), this.m_20186_(), this.m_20189_(), this.f_19796_.m_188583_() * 0.05D, f_19796_.m_188500_() * 0.2D, this.f_19796_.m_188583_() * 0.05D);
            }
        }
        else
        {
            super.m_7822_(id);
        }
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // Particles spawn only on the server, and the instanceof check supplies the ServerLevel
        // that m_8767_ needs.
        if (!this.m_9236_().m_5776_()) {
            BlockPos pos = result.m_82425_();
            if (this.m_9236_() instanceof ServerLevel server) {
                RandomSource rand = server.m_213780_();
                for (int dx = 0; dx < 3; dx++) {
                    for (int dy = 0; dy < 3; dy++) {
                        for (int dz = 0; dz < 3; dz++) {
                            // (d + 0.5) / 4 for d = 0, 1, 2 gives 0.125, 0.375 and 0.625, so the
                            // 27 points form a grid centred at 0.375 inside the block rather than
                            // at its middle.
                            double x = pos.m_123341_() + (dx + 0.5) / 4;
                            double y = pos.m_123342_() + (dy + 0.5) / 4;
                            double z = pos.m_123343_() + (dz + 0.5) / 4;
                            // Each particle gets its own random speed and is spawned with count 1
                            // and zero spread.
                            double speed = 0.2 * rand.m_188583_();
                            server.m_8767_(TFParticleType.ANNIHILATE.get(), x, y, z, 1, 0, 0, 0, speed);
                        }
                    }
                }

            }
        }
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity owner = this.m_19749_();
        Entity entityHit = result.m_82443_();
        if (entityHit instanceof LivingEntity living) {
            // With no owner, every living entity is hit.
            if (owner == null || entityHit != owner && entityHit != owner.m_20202_()) {

                // 1 damage, naming this bolt as direct cause and the owner as indirect cause; the
                // effect follows only if the damage call returns true and the difficulty is not
                // peaceful.
                if (entityHit.m_6469_(TFDamageTypes.getIndirectEntityDamageSource(this.m_9236_(), TFDamageTypes.LEAF_BRAIN, this, this.m_19749_()), 1f) && this.m_9236_().m_46791_() != Difficulty.PEACEFUL) {
                    // Hard gives 6 * 20 = 120 ticks and the other difficulties 3 * 20 = 60, at
                    // amplifier 0.
                    int poisonTime = this.m_9236_().m_46791_() == Difficulty.HARD ? 6 : 3;
                    living.m_7292_(new MobEffectInstance(MobEffects.f_19614_, poisonTime * 20, 0));
                    living.f_19802_ = 0;
                }
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.m_9236_().m_5776_()) {
            // Sent before m_146870_, so clients get byte 3 and run the particle branch of m_7822_.
            this.m_9236_().m_7605_(this, (byte) 3);
            this.m_146870_();
        }
    }

    public ItemStack m_7846_() {
        return new ItemStack(TFItems.CUBE_TALISMAN.get());
    }
}
