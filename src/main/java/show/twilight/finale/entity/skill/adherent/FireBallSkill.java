/*
 * Fires lobbed LichBomb projectiles at the caster's target. effect calls m_21573_().m_26573_() on
 * every skill tick and plays sounds at ticks 1 and 40. During skill ticks 40..55 with a target
 * present, it fires a bomb whenever f_19797_ is a multiple of 7. Those 16 ticks hold either two or
 * three multiples of 7 depending on phase, so a cast throws two or three bombs. tick does nothing.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import show.twilight.finale.entity.AdherentHighPriestEntity;

import twilightforest.entity.projectile.LichBomb;
import twilightforest.init.TFSounds;

import vzling.lib.entity.skill.BaseSkill;

public class FireBallSkill extends BaseSkill<AdherentHighPriestEntity> {
    public final static int ID = 2;

    public FireBallSkill() {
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

        if (livingEntity.getSkillTick() >= 40 && livingEntity.getSkillTick() <= 55 && target != null) {
            // This gate uses f_19797_, not the skill tick. For example, if the window covers 0..15
            // the shots land at 0, 7 and 14; if it covers 1..16 they land at 7 and 14.
            if (livingEntity.f_19797_ % 7 == 0) {
                LichBomb bomb = new LichBomb(livingEntity.m_9236_(), livingEntity);
                livingEntity.m_5496_(TFSounds.LICH_SHOOT.get(), 1.0f, 1.0f / (livingEntity.m_217043_().m_188501_() * 0.4f + 0.8f));
                double targetY = target.m_20186_();
                double dx = target.m_20185_() - livingEntity.m_20185_();
                // dy is measured from the bomb's spawn height, not from the caster's position.
                double dy = targetY - bomb.m_20186_();
                double dz = target.m_20189_() - livingEntity.m_20189_();
                // lift is 0.2 times the horizontal distance. A target 10 blocks away horizontally
                // gets lift 2.0, so farther targets are aimed higher.
                float lift = Mth.m_14116_((float) (dx * dx + dz * dz)) * 0.2F;
                // Speed is 0.6. The last argument is 10 minus four times the difficulty's m_19028_
                // value.
                bomb.m_6686_(dx, dy + lift, dz, 0.6F, 10 - livingEntity.m_9236_().m_46791_().m_19028_() * 4);
                livingEntity.m_9236_().m_7967_(bomb);
            }
        }
    }
}
