/*
 * Covers the loyal wraith in two roles. As a companion, a player summons a tamed wraith with the
 * wraith scepter, and the wraith's health and effect depend on being fed. As a minion, a wraith
 * bound to an Adherent High Priest copies that priest's target, and an unbound wraith binds to a
 * living priest. A wraith is removed once its priest is gone and no other remains.
 */
package show.twilight.finale.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import show.twilight.finale.Host;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;
import twilightforest.init.TFSounds;

/** The loyal wraith as a player's companion and as a priest's minion. */
class LoyalWraithEntityTest {
    static final InteractionHand H = InteractionHand.MAIN_HAND;

    @Test
    void scepterSummonsTamedWraithThatNeedsFeeding() {
        ServerLevel lv = Host.overworld();
        ServerPlayer p = Host.player(lv, 0.5, 70, 0.5);
        // Looking straight down from y = 70 at a block at y = 67 makes the scepter put the wraith
        // on top of that block, at (0.5, 68, 0.5).
        p.m_146926_(90);
        lv.m_46597_(new BlockPos(0, 67, 0), Blocks.f_50050_.m_49966_());
        ItemStack wand = new ItemStack(ModItem.WRAITH_SCEPTER.get());
        p.m_21008_(H, wand);
        assertEquals(InteractionResult.CONSUME, wand.m_41720_().m_7203_(lv, p, H).m_19089_());
        LoyalWraithEntity w = (LoyalWraithEntity) lv.entities.stream().filter(e -> e instanceof LoyalWraithEntity).findFirst().orElseThrow();
        assertTrue(w.m_21824_());
        assertSame(p, w.m_269323_());
        assertTrue(w.m_20182_().m_82554_(new Vec3(0.5, 68, 0.5)) < 1e-4);
        // The summoned wraith starts with this effect for 1200 ticks.
        assertEquals(1200, w.m_21124_(MobEffects.f_19600_).m_19557_());
        assertEquals(1, wand.m_41773_());
        // At damage 9 the scepter refuses to summon, and the count stays at one wraith.
        wand.m_41721_(9);
        assertEquals(InteractionResult.FAIL, wand.m_41720_().m_7203_(lv, p, H).m_19089_());
        assertEquals(1, lv.entities.stream().filter(e -> e instanceof LoyalWraithEntity).count());

        w.m_21195_(MobEffects.f_19600_);
        Host.tick(lv, 40);
        // Without the effect the wraith has 26 health 40 ticks later.
        assertEquals(26, w.m_21223_());
        p.m_21008_(H, new ItemStack(Items.f_42500_, 2));
        // Feeding takes one of the two items, gives the effect back and plays the wraith's ambient
        // sound.
        assertEquals(InteractionResult.CONSUME, w.m_7111_(p, Vec3.f_82478_, H));
        assertEquals(1, p.m_21120_(H).m_41613_());
        assertNotNull(w.m_21124_(MobEffects.f_19600_));
        assertTrue(lv.sounds.stream().anyMatch(s -> s.sound() == TFSounds.WRAITH_AMBIENT.get()));
        Host.tick(lv, 40);
        // With the effect back, health has risen by 2 over the next 40 ticks.
        assertEquals(28, w.m_21223_());
    }

    @Test
    void boundWraithTakesMastersTargetThenRebindsOrLeaves() {
        ServerLevel lv = Host.overworld();
        ServerPlayer p = Host.player(lv, 200, 0, 0);
        // Both priests target p, so any wraith bound to either should end up on p.
        AdherentHighPriestEntity a = priest(lv, p), b = priest(lv, p);
        LoyalWraithEntity w = new LoyalWraithEntity(lv, a);
        lv.m_7967_(w);
        // A single direct tick is enough for the bound wraith to copy its master's target.
        w.m_8119_();
        assertSame(p, w.m_5448_());

        LoyalWraithEntity free = ModEntity.LOYAL_WRAITH.get().m_20615_(lv);
        lv.m_7967_(free);
        a.m_146870_();
        // With its master discarded, the bound wraith removes itself on its next tick.
        w.m_8119_();
        assertTrue(w.m_213877_());
        free.m_8119_();
        // The unbound wraith binds to the priest still alive and takes that priest's target.
        assertSame(b, free.master);
        assertSame(p, free.m_5448_());
        b.m_146870_();
        free.m_8119_();
        // With no priest left, the wraith removes itself.
        assertTrue(free.m_213877_());
    }

    /**
     * Spawns a priest at the entity's default position and gives it the target before returning
     * it.
     */
    static AdherentHighPriestEntity priest(ServerLevel lv, ServerPlayer target) {
        AdherentHighPriestEntity e = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(lv);
        e.m_20242_(true);
        lv.m_7967_(e);
        e.m_6710_(target);
        return e;
    }
}
