/*
 * Summons LoyalWraithEntity minions for the caster. tick draws two particles at shoulder height
 * while m_5776_ is true and the skill tick is under 40. effect calls m_21573_().m_26573_(), plays
 * sounds at ticks 1 and 40, and at tick 40 spawns three wraiths. The spawn happens only while
 * m_5776_ is false, only for a caster that is not a shadow clone, and only when wantsNewMinion is
 * true. Each wraith is built with the caster passed into its constructor.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.LoyalWraithEntity;

import vzling.lib.entity.skill.BaseSkill;

public class SummonSkill extends BaseSkill<AdherentHighPriestEntity> {
    public final static int ID = 4;

    public SummonSkill() {
        super(ID, 70, 8 + 120, 240);
    }

    @Override
    public void tick(AdherentHighPriestEntity livingEntity) {

        // The two-particle effect is only spawned on the client, where addParticle shows, for the
        // first 40 ticks.
        if (!livingEntity.m_9236_().m_5776_()) return;

        if (livingEntity.getSkillTick() < 40) {
            float red = 0.5F;
            float grn = 0.5F;
            float blu = 0.5F;

            double particleY, particleX, particleZ;
            float sinRad, cosRad;

            // Multiplying f_20883_ by π/180 treats it as degrees and turns it into radians for
            // Mth.
            float bodyYawRad = livingEntity.f_20883_ * 3.1415927F / 180.0F;
            particleY = livingEntity.m_20186_() + (livingEntity.m_20206_() * 0.94);

            for (int s = 0; s < 2; ++s) {
                // The second particle is offset by π, so it sits on the opposite side. At yaw 0
                // the particles land at X + 0.65 and X - 0.65, level with the caster's Z, at 0.94
                // of its height.
                float rot = bodyYawRad + s * (float) Math.PI;
                sinRad = Mth.m_14031_(rot);
                cosRad = Mth.m_14089_(rot);
                particleX = livingEntity.m_20185_() + 0.65D * cosRad;
                particleZ = livingEntity.m_20189_() + 0.65D * sinRad;
                // The three 0.5 values fill the last three arguments of m_7106_.
                livingEntity.m_9236_().m_7106_(ParticleTypes.f_123811_, particleX, particleY, particleZ, red, grn, blu);
            }
        }
    }

    @Override
    public void effect(AdherentHighPriestEntity livingEntity) {
        livingEntity.m_21573_()
                .m_26573_();
        LivingEntity target = livingEntity.m_5448_();

        if (livingEntity.getSkillTick() == 1) {
            livingEntity.m_5496_(SoundEvents.f_11868_, 1.0f, 1.0f);
        }

        if (livingEntity.getSkillTick() == 40) {
            livingEntity.m_5496_(SoundEvents.f_11862_, 1.0f, 1.0f);

            // The tick-40 sound still plays on both sides before these returns. Clones and the
            // side where m_5776_ is true stop here.
            if (livingEntity.m_9236_().m_5776_()) return;
            if (livingEntity.isShadowClone()) return;

            if (livingEntity.wantsNewMinion()) {
                for (int i = 0; i < 3; i++) {

                    LoyalWraithEntity minion = new LoyalWraithEntity(livingEntity.m_9236_(), livingEntity);
                    // Each wraith lands within 2 blocks of the caster on X and Z, one block above
                    // its feet, and is given the target only when one exists.
                    double spawnX = livingEntity.m_20185_() + (livingEntity.m_217043_().m_188500_() - 0.5) * 4;
                    double spawnY = livingEntity.m_20186_() + 1;
                    double spawnZ = livingEntity.m_20189_() + (livingEntity.m_217043_().m_188500_() - 0.5) * 4;
                    minion.m_6034_(spawnX, spawnY, spawnZ);
                    if (target != null) minion.m_6710_(target);
                    livingEntity.m_9236_().m_7967_(minion);
                }
            }
        }
    }
}
