/*
 * Runs a skill for AdherentHighPriestEntity, keyed by ID 3, on the entity's skill tick. tick
 * removes a shadow clone with m_146870_ once its master is null or fails m_6084_. effect plays
 * sounds at skill ticks 1 and 40 for every caster. Only a caster that is not a clone goes further:
 * it spawns two clones at tick 37 when wantsNewClone is true, and calls teleportToTarget at tick
 * 60.
 */
package show.twilight.finale.entity.skill.adherent;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import show.twilight.finale.entity.AdherentHighPriestEntity;

import vzling.lib.entity.skill.BaseSkill;

public class CloneSkill extends BaseSkill<AdherentHighPriestEntity> {
    public final static int ID = 3;

    public CloneSkill() {
        super(ID, 70, 8 + 120, 240);
    }

    @Override
    public void tick(AdherentHighPriestEntity livingEntity) {
        // Only shadow clones are checked here; a caster that is not a clone is never removed by
        // this method.
        if (livingEntity.isShadowClone()) {
            AdherentHighPriestEntity master = livingEntity.getMaster();
            if (master == null || !master.m_6084_()) {
                livingEntity.m_146870_();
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
        }

        // Clones return here, so they make the sounds but never spawn more clones or teleport, and
        // clones cannot multiply.
        if (livingEntity.isShadowClone()) return;

        if (livingEntity.getSkillTick() == 37 && livingEntity.wantsNewClone()) {
            // Each casting makes two clones. Both are built with the caster as the third
            // constructor argument and placed at its exact coordinates. Each is given the current
            // target only when one exists.
            for (int i = 0; i < 2; i++) {
                AdherentHighPriestEntity clone = new AdherentHighPriestEntity((EntityType<AdherentHighPriestEntity>) livingEntity.m_6095_(), livingEntity.m_9236_(), livingEntity);
                clone.m_6034_(livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_());
                if (target != null) clone.m_6710_(target);
                livingEntity.m_9236_().m_7967_(clone);
            }
        }
        // With no target at tick 60, the teleport is skipped.
        if (livingEntity.getSkillTick() == 60) {
            if (target != null) {
                livingEntity.teleportToTarget(target);
            }
        }
    }
}
