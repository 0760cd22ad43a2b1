/*
 * Spawns a Castle Guardian through its spawn setup with a spawn-egg reason and checks that it
 * brings six Annihilation Hands holding knightmetal tools, and that player attacks on the guardian
 * fail with a sound and no lost health. It then saves the guardian and its hands to tags, unloads
 * them and loads fresh copies, to check that a hand finds its guardian again, is pulled back
 * toward it and takes the guardian's target. Finally a lethal hit and 20 direct ticks remove the
 * guardian, and every hand disappears with it.
 */
package show.twilight.finale.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import show.twilight.finale.Host;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;
import twilightforest.init.TFDamageTypes;
import twilightforest.init.TFItems;

/** The Castle Guardian and its six Annihilation Hands. */
class CastleGuardianEntityTest {
    @Test
    void handsShieldGuardianSurviveReloadAndLeaveWithIt() {
        ServerLevel lv = Host.overworld();
        ServerPlayer p = Host.player(lv, 100, 0, 0);
        CastleGuardianEntity g = ModEntity.CASTLE_GUARDIAN.get().m_20615_(lv);
        g.m_20242_(true);
        // Spawn setup is what creates the hands; adding the guardian alone would leave none.
        g.m_6518_(lv, lv.m_6436_(g.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
        lv.m_7967_(g);
        List<AnnihilationHandEntity> hands = hands(lv);
        assertEquals(6, hands.size());
        Set<Item> tools = Set.of(ModItem.KNIGHTMETAL_SHOVEL.get(), TFItems.KNIGHTMETAL_PICKAXE.get(), TFItems.KNIGHTMETAL_AXE.get(), TFItems.KNIGHTMETAL_SWORD.get());
        hands.forEach(h -> assertTrue(tools.contains(h.m_21205_().m_41720_())));
        // A player attack is refused and leaves health at 100, with this sound played as the only
        // sign.
        assertFalse(g.m_6469_(lv.m_269111_().m_269333_(p), 10));
        assertEquals(100, g.m_21223_());
        assertTrue(lv.sounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12018_));

        // The guardian goes first so that after the reload index 0 is the guardian and index 1 a
        // hand.
        List<Entity> re = new ArrayList<>(List.of(g));
        re.addAll(hands);
        re = reload(lv, re);
        CastleGuardianEntity g2 = (CastleGuardianEntity) re.get(0);
        AnnihilationHandEntity h = (AnnihilationHandEntity) re.get(1);
        // Moving the reloaded hand to x = 12 puts it away from the guardian; the negative x
        // velocity after one tick shows it being pulled back.
        h.m_6034_(12, 0, 0);
        Host.tick(lv, 1);
        assertSame(g2, h.master);
        assertTrue(h.m_20184_().f_82479_ < 0);
        g2.m_6710_(p);
        Host.tick(lv, 1);
        assertSame(p, h.m_5448_());
        assertFalse(g2.m_6469_(lv.m_269111_().m_269333_(p), 10));

        // This damage type gets through where the player attack did not.
        assertTrue(g2.m_6469_(TFDamageTypes.getDamageSource(lv, DamageTypes.f_268724_), 1000));
        // Ticking the guardian itself 20 times runs its death to removal without ticking the
        // level.
        for (int i = 0; i < 20; i++) g2.m_8119_();
        assertTrue(g2.m_213877_());
        assertTrue(hands(lv).isEmpty());
    }

    /**
     * Saves each entity to a tag, removes it as unloaded to its chunk, ticks once, then spawns a
     * new entity of the same type loaded from that tag. The output keeps the input order, so
     * callers can index into it.
     */
    static List<Entity> reload(ServerLevel lv, List<Entity> es) {
        List<CompoundTag> tags = es.stream().map(e -> e.m_20240_(new CompoundTag())).toList();
        es.forEach(e -> e.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK));
        Host.tick(lv, 1);
        List<Entity> out = new ArrayList<>();
        for (int i = 0; i < es.size(); i++) {
            Entity n = es.get(i).m_6095_().m_20615_(lv);
            n.m_20258_(tags.get(i));
            lv.m_7967_(n);
            out.add(n);
        }
        return out;
    }

    static List<AnnihilationHandEntity> hands(ServerLevel lv) {
        // Searches a 128-block cube centred on the origin, which covers where these tests spawn.
        return lv.m_45976_(AnnihilationHandEntity.class, new AABB(-64, -64, -64, 64, 64, 64));
    }
}
