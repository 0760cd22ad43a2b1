/*
 * Fires a stream of AnnihilationBolt projectiles at the caster's target. effect calls
 * m_21573_().m_26573_() on every skill tick and plays sounds at ticks 1 and 40. On every skill
 * tick from 40 to 55 with a target present, it fires one bolt, with no spacing gate. If each of
 * those ticks runs once with a target, that makes sixteen bolts. tick does nothing.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.projectile.AnnihilationBolt;

import vzling.lib.entity.skill.BaseSkill;

public class MagicBallSkill extends BaseSkill<AdherentHighPriestEntity> {
    public final static int ID = 1;

    public MagicBallSkill() {
        super(ID, 70, 8 + 120, 240);
    }

    @Override
    public void tick(AdherentHighPriestEntity livingEntity) {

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
        }

        // The target is read on each tick, so ticks where it is null are simply skipped without
        // ending the stream.
        if (livingEntity.getSkillTick() >= 40 && livingEntity.getSkillTick() <= 55 && target != null) {
            AnnihilationBolt bolt = new AnnihilationBolt(livingEntity.m_9236_(), livingEntity);
            // Pitch is 1 / (r × 0.4 + 0.8). For example, r = 0 gives 1.25 and r = 0.5 gives 1.0.
            livingEntity.m_5496_(SoundEvents.f_11923_, 1.0f, 1.0f / (livingEntity.m_217043_().m_188501_() * 0.4f + 0.8f));
            double targetY = target.m_20186_();
            double dx = target.m_20185_() - livingEntity.m_20185_();
            double dy = targetY - bolt.m_20186_();
            double dz = target.m_20189_() - livingEntity.m_20189_();
            // The aim adds 0.2 times the horizontal distance to dy. A target 15 blocks away
            // horizontally is aimed 3 blocks higher.
            float lift = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;
            // Speed is 0.6. The last argument is 10 minus four times the difficulty's m_19028_
            // value.
            bolt.m_6686_(dx, dy + lift, dz, 0.6F, 10 - livingEntity.m_9236_().m_46791_().m_19028_() * 4);
            livingEntity.m_9236_().m_7967_(bolt);
        }
    }
}
