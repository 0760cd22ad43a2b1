/*
 * Defines a boss mob that acts through two goal lists, a skill manager and a looping idle
 * animation. The constructor attaches the client animation definition, m_8099_ fills both goal
 * lists by priority, and each m_8119_ call restarts IDLE if it has stopped. m_7350_ handles
 * changes to the USING_SKILL data key before passing every key to the base class, and
 * createAttributes supplies the entity type's attribute values.
 */
package show.twilight.finale.entity;

import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLoader;

import org.jetbrains.annotations.NotNull;

import show.twilight.finale.client.animation.TheTwilightHierophantAnimation;

import vzling.lib.animation.VzlingAnimation;
import vzling.lib.entity.BossEntity;
import vzling.lib.entity.ISkillEntity;
import vzling.lib.entity.ai.VzlingPathNavigateGround;
import vzling.lib.entity.goal.EmptyMeleeAttackGoal;
import vzling.lib.entity.goal.FreezeGoal;
import vzling.lib.entity.goal.LookAtTargetGoal;
import vzling.lib.entity.skill.SkillManager;

public class TheTwilightHierophantEntity extends BossEntity {

    public final VzlingAnimation IDLE = new VzlingAnimation(this, ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "the_twilight_hierophant"));
    /**
     * Built with an empty skill list, matching the empty pool from getSkillPool; getSkillManager
     * hands out this same instance.
     */
    public final SkillManager<TheTwilightHierophantEntity> skillManager = new SkillManager<>(this, List.of());

    public TheTwilightHierophantEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // TheTwilightHierophantAnimation sits in the client package, so the definition is set only
        // on the client distribution, and on a dedicated server IDLE gets none.
        if (FMLLoader.getDist().isClient()) {
            IDLE.setDefinition(TheTwilightHierophantAnimation.IDLE);
        }
    }
    @Override
    public void updatePhase() {
    }

    @Override
    public void spawn() {

    }

    @Override
    public boolean hasSpawnProcess() {
        return false;
    }

    @Override
    public List<Integer> getSkillPool() {
        return List.of();
    }

    @Override
    public SkillManager<? extends ISkillEntity> getSkillManager() {
        return skillManager;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers rank first, so this goal outranks the rest; the lambda's condition is
        // re-read and holds while the boss is not spawned or updatePhase is set.
        this.f_21345_.m_25352_(0, new FreezeGoal(() -> {
            return !isSpawned() || updatePhase;
        }));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new EmptyMeleeAttackGoal(this, 1.0, false));
        this.f_21345_.m_25352_(3, new LookAtTargetGoal(this));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Mob.class, 8.0F));
        // Target goals go in the second list, where retaliation against an attacker ranks above
        // picking the nearest Player.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, false));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Runs after the base tick, and the helper restarts IDLE whenever it has stopped, so it
        // keeps looping.
        playAnimationIfStopped(this, IDLE);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
    }

    @Override
    public void m_7350_(@NotNull EntityDataAccessor<?> key) {
        // Only USING_SKILL is handled here, and only while a skill is active.
        if (key.equals(USING_SKILL)) {
            if (isUsingSkill()) {
                stopAllAnimStates();
                switch (this.getSkillType()) {

                }
            }
        }
        super.m_7350_(key);
    }

    private void stopAllAnimStates() {
    }

    @Override
    public void m_6457_(@NotNull ServerPlayer player) {
        super.m_6457_(player);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer player) {
        super.m_6452_(player);
    }

    @Override
    public int getDamageTime() {
        return 20;
    }

    @Override
    public float getDamageMap() {
        return 20f;
    }

    @Override
    protected @NotNull PathNavigation m_6037_(@NotNull Level level) {
        return new VzlingPathNavigateGround(this, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the Monster defaults and overrides three attributes with 100, 0.3 and 1024.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 1024);
    }
}
