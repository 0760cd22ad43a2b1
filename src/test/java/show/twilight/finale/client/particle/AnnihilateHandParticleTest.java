/*
 * Asks the client particle engine for the annihilate_hand provider, makes one particle at 1, 2, 3
 * and checks its class and its packed light.
 */
package show.twilight.finale.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.SimpleParticleType;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.init.ModParticle;

/** The provider registered for annihilate_hand makes a full-bright AnnihilateHandParticle. */
class AnnihilateHandParticleTest {
    @Test
    @SuppressWarnings("unchecked")
    void providerMakesParticle() {
        Host.server();
        Minecraft mc = Minecraft.m_91087_();
        SimpleParticleType t = ModParticle.ANNIHILATE_HAND.get();
        // getProvider's result has to be cast, hence the suppressed unchecked warning.
        var p = ((ParticleProvider<SimpleParticleType>) mc.particleEngine.getProvider(t)).m_6966_(t, mc.f_91073_, 1, 2, 3, 1, 1, 1);
        assertInstanceOf(AnnihilateHandParticle.class, p);
        // 15 << 20 | 15 << 4 is 15728640 + 240 = 15728880.
        assertEquals(15 << 20 | 15 << 4, p.m_6355_(0));
    }
}
