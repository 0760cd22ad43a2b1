/*
 * Fires a single ProverbsBolt at the caster's target. effect calls m_21573_().m_26573_() on every
 * skill tick, plays sounds at ticks 1 and 40, and at tick 40 fires the bolt with the same lobbed
 * aim as the other ball skills. tick does nothing.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import show.twilight.finale.entity.AdherentHighPriestEntity;
import show.twilight.finale.entity.projectile.ProverbsBolt;

import vzling.lib.entity.skill.BaseSkill;

public class ProverbsBallSkill extends BaseSkill<AdherentHighPriestEntity> {
    public final static int ID = 0;

    public ProverbsBallSkill() {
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
            livingEntity.m_5496_(SoundEvents.f_11867_, 1.0f, 1.0f);
        }

        if (livingEntity.getSkillTick() == 40) {
            livingEntity.m_5496_(SoundEvents.f_11862_, 1.0f, 1.0f);
        }

        // The shot exists only on this one tick. If the target is null at tick 40, the cast fires
        // nothing.
        if (livingEntity.getSkillTick() == 40 && target != null) {
            ProverbsBolt bolt = new ProverbsBolt(livingEntity.m_9236_(), livingEntity);
            // Pitch is 1 / (r × 0.4 + 0.8), so r = 0 gives 1.25 and r = 1 gives about 0.83.
            livingEntity.m_5496_(SoundEvents.f_12558_, 1.0f, 1.0f / (livingEntity.m_217043_().m_188501_() * 0.4f + 0.8f));
            double targetY = target.m_20186_();
            double dx = target.m_20185_() - livingEntity.m_20185_();
            // dy is taken from the bolt's own spawn height, not from the caster's position.
            double dy = targetY - bolt.m_20186_();
            double dz = target.m_20189_() - livingEntity.m_20189_();
            // lift is 0.2 times the horizontal distance. At 5 blocks horizontally, lift is 1.0.
            float lift = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;
            // Speed is 0.6. The last argument is 10 minus four times the difficulty's m_19028_
            // value.
            bolt.m_6686_(dx, dy + lift, dz, 0.6F, 10 - livingEntity.m_9236_().m_46791_().m_19028_() * 4);
            livingEntity.m_9236_().m_7967_(bolt);
        }
    }
}
