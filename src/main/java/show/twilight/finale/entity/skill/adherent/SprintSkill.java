/*
 * Runs a single dash for the caster. effect calls m_21573_().m_26573_() on every skill tick. With
 * a target, tick 7 plays a sound and turns the caster toward the target with m_21391_, and ticks
 * 10..14 hit entities next to the caster for 6.5. The push at ticks 7..8 and setting f_19802_ on
 * ticks 1..15 happen whether or not there is a target. tick does nothing.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import show.twilight.finale.entity.AdherentHighPriestEntity;

import vzling.lib.entity.skill.BaseSkill;

public class SprintSkill extends BaseSkill<AdherentHighPriestEntity> {

    public final static int ID = 7;

    public SprintSkill() {
        super(ID, 60, 12, 120);
    }

    @Override
    public void tick(AdherentHighPriestEntity livingEntity) {

    }

    @Override
    public void effect(AdherentHighPriestEntity livingEntity) {

        livingEntity.m_21573_()
                .m_26573_();
        LivingEntity target = livingEntity.m_5448_();

        // Only the turn, the sound and the hits need a target. The push and f_19802_ below still
        // run without one.
        if (target != null) {

            if (livingEntity.getSkillTick() == 7) {

                livingEntity.m_5496_(SoundEvents.f_11852_, 1.0f, Mth.m_216267_(livingEntity.m_217043_(), 1.0f, 1.0f));
                livingEntity.m_21391_(target, 360F, 360F);
            }

            // The hit window is five ticks. There is no break here, so every eligible entity can
            // be hit on each of those ticks. The box is grown by 1.5 horizontally and not at all
            // vertically.
            if (livingEntity.getSkillTick() >= 10 && livingEntity.getSkillTick() < 15) {
                for (LivingEntity rangeTarget : livingEntity.m_9236_().m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(1.5, 0, 1.5))) {
                    // Excludes the caster, anything m_7307_ reports, entities that fail m_6779_,
                    // and players whose m_6047_ is true.
                    if (rangeTarget != livingEntity
                            && !livingEntity.m_7307_(rangeTarget) && livingEntity.m_6779_(rangeTarget)
                            && (!(rangeTarget instanceof Player p) || !p.m_6047_())) {
                        if (rangeTarget.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), 6.5F)) {
                            livingEntity.m_216990_(SoundEvents.f_12317_);
                        }
                    }
                }
            }
        }

        // The push covers two ticks along the horizontal part of m_20154_. Without a target the
        // caster dashes along whatever way it already faces.
        if (livingEntity.getSkillTick() >= 7 && livingEntity.getSkillTick() <= 8) {
            livingEntity.m_246865_(new Vec3(livingEntity.m_20154_().m_7096_(), 0.0D, livingEntity.m_20154_().m_7094_()));
        }

        if (livingEntity.getSkillTick() >= 1 && livingEntity.getSkillTick() <= 15) {
            livingEntity.f_19802_ = 20;
        }
    }
}
