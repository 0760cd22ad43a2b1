/*
 * Renders castle guardians on the client level and inspects the force-field buffer: no shell
 * without fields, and a broken field's shell drawn wider and fainter than a whole one. shell
 * returns the buffer for the glow type with the force_field texture, which is null for an entity
 * that drew none.
 */
package show.twilight.finale.client.layer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.TwilightFinaleMod;
import show.twilight.finale.capabilities.ForceFieldCapabilityList;
import show.twilight.finale.init.ModEntity;
import vzling.lib.client.renderer.VzlingRenderType;

/** The force-field layer draws the shell, and the expanding shell on a break. */
class ForceFieldLayerTest {
    static BufferBuilder shell(Entity e) {
        var b = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().getEntityRenderDispatcher().render(e, 0, 0, 0, 0, 0, new PoseStack(), b, 15728880);
        return b.buffers.get(VzlingRenderType.getEntityGlowEffect(TwilightFinaleMod.prefix("textures/entity/force_field.png")));
    }

    /**
     * Largest x over the vertices, used to compare shell sizes.
     */
    static double width(List<Vertex> v) {
        return v.stream().mapToDouble(Vertex::x).max().getAsDouble();
    }

    @Test
    void drawsShellAndExpandsOnBreak() {
        Host.server();
        Level cl = Minecraft.m_91087_().f_91073_;
        var bare = ModEntity.CASTLE_GUARDIAN.get().m_20615_(cl);
        var whole = ModEntity.CASTLE_GUARDIAN.get().m_20615_(cl);
        var broken = ModEntity.CASTLE_GUARDIAN.get().m_20615_(cl);
        whole.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(f -> f.setFields(4, false));
        // With f_19797_ at 10 when the field breaks and 15 when drawn, the broken shell is
        // rendered five ticks into its break.
        broken.f_19797_ = 10;
        broken.getCapability(ForceFieldCapabilityList.FORCE_FIELD).ifPresent(f -> {
            f.setFields(5, false);
            f.breakField();
        });
        whole.f_19797_ = broken.f_19797_ = 15;
        assertNull(shell(bare));
        var a = shell(whole).vertices;
        var b = shell(broken).vertices;
        assertEquals(48, a.size());
        assertEquals(48, b.size());
        // Both shells have 48 vertices; five ticks after the break the broken one is 1.1 times as
        // wide and its first vertex has half the alpha.
        assertEquals(1.1, width(b) / width(a), 1e-4);
        assertEquals(0.5, b.get(0).alpha() / a.get(0).alpha(), 1e-4);
    }
}
