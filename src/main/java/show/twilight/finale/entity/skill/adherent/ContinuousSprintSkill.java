/*
 * Runs a charge of six dashes, one for each entry in SPRINT_TIMESTAMPS. On every skill tick effect
 * calls m_21573_().m_26573_() and returns at once if there is no target. For each timestamp it
 * applies a turn and a sound at the timestamp itself, a forward push a few ticks before it, and a
 * hit window around it. tick does nothing.
 */
package show.twilight.finale.entity.skill.adherent;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import show.twilight.finale.entity.AdherentHighPriestEntity;

import vzling.lib.entity.skill.BaseSkill;

public class ContinuousSprintSkill extends BaseSkill<AdherentHighPriestEntity> {

    public static final int ID = 6;
    /**
     * DT sets how early each dash's push starts before its timestamp, and how far the hit window
     * runs past it.
     */
    public static final int DT = 5;

    /**
     * The timestamps are 10 apart. With DT at 5, each dash covers start-5 to start+4: 15..24 for
     * the entry 20 and 25..34 for the entry 30, so no two dashes overlap.
     */
    private final static List<Integer> SPRINT_TIMESTAMPS = List.of(20,30,40,50,60,70);

    public ContinuousSprintSkill() {
        super(ID, 100, 12, 240);
    }

    @Override
    public void tick(AdherentHighPriestEntity livingEntity) {

    }

    @Override
    public void effect(AdherentHighPriestEntity livingEntity) {
        livingEntity.m_21573_().m_26573_();
        LivingEntity target = livingEntity.m_5448_();

        // Without a target nothing happens for that tick, not even the sounds.
        if (target == null) return;

        int tick = livingEntity.getSkillTick();

        if (SPRINT_TIMESTAMPS.contains(tick)) {
            livingEntity.m_21391_(target, 360F, 360F);
            livingEntity.m_5496_(SoundEvents.f_11852_, 1.0f, Mth.m_216267_(livingEntity.m_217043_(), 1.0f, 1.0f));
        }
        if (tick == 5) {
            livingEntity.m_5496_(SoundEvents.f_11850_, 1.0f, Mth.m_216267_(livingEntity.m_217043_(), 1.0f, 1.0f));

        }

        // The push lasts three ticks. For the entry 20 that is ticks 15, 16 and 17, and each of
        // them adds the horizontal part of m_20154_ to the caster's motion.
        boolean shouldMove = SPRINT_TIMESTAMPS.stream()
                .anyMatch(start -> tick >= start - DT && tick <= start - DT + 2);

        if (shouldMove) {
            Vec3 look = livingEntity.m_20154_();
            livingEntity.m_246865_(new Vec3(look.m_7096_(), 0.0D, look.m_7094_()));
        }
        // The hit window runs from start-3 to start+4, which is 17..24 for the entry 20, so tick
        // 17 both pushes and hits. break stops after the first matching window, so at most one
        // damage pass runs per tick.
        for (int start : SPRINT_TIMESTAMPS) {
            if (tick >= start - DT + 2 && tick < start + DT) {
                livingEntity.f_19802_ = 20;

                List<LivingEntity> targets = livingEntity.m_9236_().m_45976_(LivingEntity.class, livingEntity.m_20191_().m_82377_(1.5, 0, 1.5));

                for (LivingEntity rangeTarget : targets) {
                    // Skips the caster itself, anything m_7307_ reports for the caster, and
                    // players whose m_6047_ is true.
                    if (rangeTarget != livingEntity
                            && !livingEntity.m_7307_(rangeTarget)
                            && (!(rangeTarget instanceof Player p) || !p.m_6047_())) {

                        if (livingEntity.m_6779_(rangeTarget)) {
                            // Each hit deals 5.5. The sound plays only when m_6469_ returns true.
                            if (rangeTarget.m_6469_(livingEntity.m_269291_().m_269333_(livingEntity), 5.5F)) {
                                livingEntity.m_216990_(SoundEvents.f_12317_);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
