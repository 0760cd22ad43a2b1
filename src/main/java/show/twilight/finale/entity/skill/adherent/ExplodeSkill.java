/*
 * Charges and then detonates around the caster over skill ticks up to 40. Up to tick 40, particles
 * spawn in a box around the caster and drift toward its mid-height. At ticks 1 and 21, every
 * BellBlock in a cube around the caster is rung. At tick 20, the caster's own LoyalWraithEntity
 * minions within 64 blocks are removed. At tick 40, nearby living entities take 20 damage and two
 * particle bursts fly out from the centre. effect casts m_9236_ to ServerLevel, so any other level
 * type makes it throw ClassCastException. tick does nothing.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.LoyalWraithEntity;

import twilightforest.init.TFParticleType;

import vzling.lib.entity.skill.BaseSkill;

public class ExplodeSkill extends BaseSkill<AdherentHighPriestEntity> {
    public final static int ID = 5;

    public ExplodeSkill() {
        super(ID, 70, 16, 240);
    }

    @Override
    public void tick(AdherentHighPriestEntity livingEntity) {

    }

    @Override
    public void effect(AdherentHighPriestEntity livingEntity) {
        livingEntity.m_21573_()
                .m_26573_();
        ServerLevel serverLevel = (ServerLevel) livingEntity.m_9236_();

        if (livingEntity.getSkillTick() == 1) {
            livingEntity.m_5496_(SoundEvents.f_11868_, 1.0f, 1.0f);
        }

        // Spawns three particles on every tick whose skill tick is at most 40. X and Z fall within
        // 5 blocks either side of the caster, and Y falls between its feet and 5 blocks above
        // them.
        if (livingEntity.getSkillTick() <= 40) {
            for (int i = 0; i < 3; i++) {
                double px = livingEntity.m_20185_() + (livingEntity.m_217043_().m_188500_() - 0.5) * 10;
                double py = livingEntity.m_20186_() + (livingEntity.m_217043_().m_188500_()) * 5;
                double pz = livingEntity.m_20189_() + (livingEntity.m_217043_().m_188500_() - 0.5) * 10;

                // Each velocity component is 0.2 times the offset back to the caster's mid-height
                // point. For example, a particle spawned 5 blocks east gets vx = -1.0.
                double vx = (livingEntity.m_20185_() - px) * 0.2;
                double vy = (livingEntity.m_20186_() + livingEntity.m_20206_() * 0.5 - py) * 0.2;
                double vz = (livingEntity.m_20189_() - pz) * 0.2;

                serverLevel.m_8767_(
                        ParticleTypes.f_123745_,
                        px, py, pz,
                        0,
                        vx, vy, vz,
                        1.0D
                );
            }
        }

        // Bells ring twice, at ticks 1 and 21. The scan covers -16..16 on each axis, which is 33 ×
        // 33 × 33 = 35,937 block reads per pass.
        if (livingEntity.getSkillTick() == 1 || livingEntity.getSkillTick() == 21) {
            BlockPos entityPos = livingEntity.m_20183_();
            int radius = 16;
            int height = 16;
            // This one mutable position is reset for every cell, so the scan does not create a new
            // BlockPos per block.
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
            for (int x = -radius; x <= radius; x++) {
                for (int y = -height; y <= height; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        mutablePos.m_122178_(
                                entityPos.m_123341_() + x,
                                entityPos.m_123342_() + y,
                                entityPos.m_123343_() + z
                        );
                        BlockState state = serverLevel.m_8055_(mutablePos);
                        if (state.m_60734_() instanceof BellBlock bell) {
                            bell.m_49712_(serverLevel, mutablePos, null);
                        }
                    }
                }
            }
        }

        // Matches only wraiths whose master field is this exact caster object, inside the caster's
        // box grown by 64, so minions of other casters stay. Nothing is removed while m_5776_ is
        // true.
        if (livingEntity.getSkillTick() == 20 && !livingEntity.m_9236_().m_5776_()) {
            livingEntity.m_9236_().m_45976_(LoyalWraithEntity.class, livingEntity.m_20191_().m_82400_(64))
                    .stream()
                    .filter(e -> e.master==livingEntity)
                    .forEach(e -> e.m_146870_());
        }

        // The sound plays on every tick-40 pass. Damage and particles happen only when m_5776_ is
        // false.
        if (livingEntity.getSkillTick() == 40) {
            livingEntity.m_5496_(SoundEvents.f_12521_, 1.5f, 1.0f);
            if (!livingEntity.m_9236_().m_5776_()) {
                // The caster's box is grown by 5 in every direction and filtered with
                // EntitySelector.f_20406_. Each entity other than the caster that m_7307_ does not
                // exclude takes 20.
                AABB area = livingEntity.m_20191_().m_82400_(5);
                for (LivingEntity rangeTarget : livingEntity.m_9236_().m_6443_(LivingEntity.class, area, EntitySelector.f_20406_)) {
                    if (rangeTarget != livingEntity
                            && !livingEntity.m_7307_(rangeTarget)) {
                        rangeTarget.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), 20);
                    }
                }

                // Both bursts start at the caster's mid-height, not at its feet.
                double centerX = livingEntity.m_20185_();
                double centerY = livingEntity.m_20186_() + livingEntity.m_20206_() * 0.5;
                double centerZ = livingEntity.m_20189_();

                // Sends 60 of one particle, then 300 ANNIHILATE particles. Every velocity
                // component is (random - 0.5) × 6, which puts it in [-3, 3) when the random value
                // is in [0, 1).
                for (int i = 0; i < 60; i++) {
                    double velX = (livingEntity.m_217043_().m_188500_() - 0.5) * 6;
                    double velY = (livingEntity.m_217043_().m_188500_() - 0.5) * 6;
                    double velZ = (livingEntity.m_217043_().m_188500_() - 0.5) * 6;

                    serverLevel.m_8767_(
                            ParticleTypes.f_123755_,
                            centerX, centerY, centerZ,
                            0,
                            velX, velY, velZ,
                            1.0D
                    );
                }
                for (int i = 0; i < 300; i++) {
                    double velX = (livingEntity.m_217043_().m_188500_() - 0.5) * 6;
                    double velY = (livingEntity.m_217043_().m_188500_() - 0.5) * 6;
                    double velZ = (livingEntity.m_217043_().m_188500_() - 0.5) * 6;

                    serverLevel.m_8767_(
                            TFParticleType.ANNIHILATE.get(),
                            centerX, centerY, centerZ,
                            0,
                            velX, velY, velZ,
                            1.0D
                    );
                }
            }

        }
    }
}
