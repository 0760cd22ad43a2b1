/*
 * Renders each of the mod's entity types through the client's entity render dispatcher and counts
 * the vertices that land on each texture, then reads pose and alpha values back from the models.
 * draw fills a fresh buffer source, v sums the vertices per texture suffix, and model and part
 * reach into the renderer's model after a draw, so the rotations that draw left behind can be
 * read. Host.server() runs before the client level is read, and each draw starts from empty
 * buffers, so counts never carry over between entities.
 */
package show.twilight.finale.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import show.twilight.finale.Host;
import show.twilight.finale.client.model.AdherentHighPriestModel;
import show.twilight.finale.client.model.LoyalWraithModel;
import vzling.lib.entity.BossEntity;

/** The registered renderer of each mob and projectile draws it through its model and layers. */
class ModRendererTest {
    /**
     * Renders at the origin with zero yaw and partial tick, an identity PoseStack and a new
     * BufferSource, so the returned buffers hold only this entity's vertices.
     */
    static MultiBufferSource.BufferSource draw(Entity e) {
        var b = new MultiBufferSource.BufferSource();
        Minecraft.m_91087_().getEntityRenderDispatcher().render(e, 0, 0, 0, 0, 0, new PoseStack(), b, 15728880);
        return b;
    }

    /**
     * Matches buffers by the end of their render type's texture text, so any texture whose path
     * ends with tex counts. A null texture becomes the text "null" and never matches a .png name,
     * and the vertices of all matching buffers are joined into one list.
     */
    static List<Vertex> v(MultiBufferSource.BufferSource b, String tex) {
        return b.buffers.entrySet().stream().filter(x -> String.valueOf(x.getKey().texture()).endsWith(tex))
                .flatMap(x -> x.getValue().vertices.stream()).toList();
    }

    /**
     * Only works for entities whose renderer is a LivingEntityRenderer; any other renderer fails
     * this cast with ClassCastException.
     */
    static Object model(Entity e) {
        return ((LivingEntityRenderer<?, ?>) Minecraft.m_91087_().getEntityRenderDispatcher().m_114382_(e)).m_7200_();
    }

    /**
     * Looks the named part up under the root's body child, so only an entity drawn by
     * AdherentHighPriestModel can be passed here.
     */
    static ModelPart part(Entity e, String name) {
        return ((AdherentHighPriestModel<?>) model(e)).m_142109_().m_171324_("body").m_171324_(name);
    }

    @Test
    void rendersEachMobAndProjectile() {
        // Host.server() runs before any entity type is built or the client level is read.
        Host.server();
        Level cl = Minecraft.m_91087_().f_91073_;
        var g = draw(ModEntity.CASTLE_GUARDIAN.get().m_20615_(cl));
        // The base texture and its glow texture each get 48 vertices; the suffix match keeps them
        // apart because castle_guardian_glow.png does not end with castle_guardian.png.
        assertEquals(48, v(g, "castle_guardian.png").size());
        assertEquals(48, v(g, "castle_guardian_glow.png").size());
        var hand = ModEntity.ANNIHILATION_HAND.get().m_20615_(cl);
        // The hoe is set before drawing; the draw must then put 4 vertices on blocks.png beside
        // the 24 on the hand's own texture.
        hand.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItem.KNIGHTMETAL_HOE.get()));
        var hb = draw(hand);
        assertEquals(24, v(hb, "annihilation_hand.png").size());
        assertEquals(4, v(hb, "blocks.png").size());
        // Each projectile gets its own draw, so its 4 blocks.png vertices are checked per type and
        // not summed.
        for (var t : List.of(ModEntity.SEEKER_FIREWORK_ROCKET, ModEntity.ANNIHILATION_BOLT, ModEntity.PROVERBS_BOLT)) {
            Entity e = t.get().m_20615_(cl);
            e.f_19797_ = 2;
            assertEquals(4, v(draw(e), "blocks.png").size());
        }
        var h = ModEntity.THE_TWILIGHT_HIEROPHANT.get().m_20615_(cl);
        h.m_8061_(EquipmentSlot.HEAD, new ItemStack(ModItem.NAGA_HELMET.get()));
        h.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItem.ANNIHILATION_CHESTPLATE.get()));
        var hh = draw(h);
        // steve.png and hierophant_outer.png both get 216 vertices, while the helmet and
        // chestplate add their own textures with 48 and 72.
        assertEquals(216, v(hh, "steve.png").size());
        assertEquals(216, v(hh, "hierophant_outer.png").size());
        assertEquals(48, v(hh, "naga_scale_1.png").size());
        assertEquals(72, v(hh, "annihilation_1.png").size());

        // Skill 3 at tick 57 (the server would sync these); skill type and tick follow USING_SKILL.
        var p = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(cl);
        int id = BossEntity.USING_SKILL.getId();
        // These accessors are rebuilt from id + 1 and id + 2 and write the entries by id alone, so
        // these lines break if those entries stop sitting right after USING_SKILL.
        p.m_20088_().m_135381_(new EntityDataAccessor<>(id + 1, EntityDataSerializers.f_135028_), 3);
        p.m_20088_().m_135381_(new EntityDataAccessor<>(id + 2, EntityDataSerializers.f_135028_), 57);
        p.m_20088_().m_135381_(BossEntity.USING_SKILL, true);
        p.f_19797_ = 20;
        var pv = v(draw(p), "adherent_high_priest.png");
        assertEquals(96, pv.size());
        // All 96 priest vertices must carry alpha 0.6, within 1e-4, while the skill is in use.
        assertTrue(pv.stream().allMatch(x -> Math.abs(x.alpha() - 0.6F) < 1e-4));
        // part reads the model after the draw, so this is the right arm's f_104205_ as the draw
        // left it: 45 degrees, in radians.
        assertEquals(Math.toRadians(45), part(p, "right_arm").f_104205_, 1e-3);

        // Moved once, now standing still: no afterimage is recorded.
        var s = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(cl);
        s.m_6478_(MoverType.SELF, new Vec3(1, 0, 0));
        // 96 is the same count a plain priest gives, so nothing beyond the one model is drawn.
        assertEquals(96, v(draw(s), "adherent_high_priest.png").size());

        var c = ModEntity.ADHERENT_HIGH_PRIEST.get().m_20615_(cl);
        c.setShadowClone(true);
        c.f_19797_ = 5;
        c.f_20885_ = 30;
        // 192 is twice the 96 of a lone priest; the clone flag with f_19797_ at 5 must give that
        // count and a model alpha of 0.325.
        assertEquals(192, v(draw(c), "adherent_high_priest.png").size());
        assertEquals(0.325F, ((AdherentHighPriestModel<?>) model(c)).alpha, 1e-4);
        // An f_20885_ of 30 must show up as the head part's f_104204_ of 30 degrees, in radians.
        assertEquals(Math.toRadians(30), part(c, "head").f_104204_, 1e-3);

        var w = ModEntity.LOYAL_WRAITH.get().m_20615_(cl);
        w.m_20256_(new Vec3(0.2, 0, 0));
        w.f_20885_ = 30;
        // The wraith, given an m_20256_ of 0.2 along x, must draw 336 vertices on ghost.png; its
        // head rotation is read through LoyalWraithModel's f_102808_.
        assertEquals(336, v(draw(w), "ghost.png").size());
        assertEquals(Math.toRadians(30), ((LoyalWraithModel) model(w)).f_102808_.f_104204_, 1e-3);
    }
}
