/*
 * Spawns the Twilight Hierophant and checks its starting health and two attribute values, then
 * ticks until it picks a target, which must be the nearby player. It should also be running its
 * idle animation and not using any skill.
 */
package show.twilight.finale.entity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import show.twilight.finale.Host;
import show.twilight.finale.init.ModEntity;

/** The Twilight Hierophant spawns with its attributes, idles and targets a player. */
class TheTwilightHierophantEntityTest {
    @Test
    void spawnsIdlesAndTargetsPlayer() {
        ServerLevel lv = Host.overworld();
        ServerPlayer p = Host.player(lv, 100, 0, 0);
        TheTwilightHierophantEntity e = ModEntity.THE_TWILIGHT_HIEROPHANT.get().m_20615_(lv);
        e.m_20242_(true);
        lv.m_7967_(e);
        assertEquals(100, e.m_21223_());
        assertEquals(0.3, e.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(1024, e.m_21133_(Attributes.f_22277_));
        // Ticks for at most 200 ticks, stopping as soon as a target is set.
        for (int i = 0; i < 200 && e.m_5448_() == null; i++) Host.tick(lv, 1);
        assertSame(p, e.m_5448_());
        assertTrue(e.IDLE.isStarted());
        assertFalse(e.isUsingSkill());
    }
}
