/*
 * Builds and renders a trophy head model whose root holds a single "head" part with nested child
 * parts, textured from a 128x128 sheet. createHead produces the layer definition tied to
 * LAYER_LOCATION, and the constructor then looks up "head" by name in the baked root, so the root
 * it receives must come from that definition. setRotations converts degree angles to radians on
 * head before the render method draws it, and every child part turns and draws along with head.
 */
package show.twilight.finale.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import twilightforest.client.model.tileentity.GenericTrophyModel;

public class HadeanBlasterTropy extends GenericTrophyModel {
    /**
     * Key under which the layer from createHead is registered and later baked into the root passed
     * to the constructor.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "hadean_blaster"), "head");
    public final ModelPart head;

    public HadeanBlasterTropy(ModelPart root) {
        head = root.m_171324_("head");
    }

    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Three 8x8x8 boxes share one position but are inflated by 0, 0.5 and 1.0, so they nest as
        // shells of 8, 9 and 10 units, each using its own texture offset.
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-4.0F, 15.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 89).m_171488_(-4.0F, 15.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F))
                .m_171514_(32, 89).m_171488_(-4.0F, 15.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(1.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Children added to head take their pose relative to head, so head's rotation carries them
        // too.
        head.m_171599_("head_r1", CubeListBuilder.m_171558_().m_171514_(80, 33).m_171488_(-4.0F, -32.0F, 3.0F, 8.0F, 9.0F, 2.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(0.0F, 46.3816F, -11.9237F, -0.1309F, 0.0F, 0.0F));
        head.m_171599_("head_r2", CubeListBuilder.m_171558_().m_171514_(64, 49).m_171488_(-1.0F, -0.5F, -1.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.3F)), PartPose.m_171423_(0.0F, 20.4607F, -5.7879F, -0.2603F, 0.0049F, 0.015F));
        head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(86, 0).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 16.1689F, -3.9116F, 0.5544F, -0.233F, 0.4733F));
        head.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(64, 87).m_171488_(-1.0F, -7.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 83).m_171488_(-1.0F, -7.0F, 1.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 16.1689F, -3.9116F, 0.5544F, 0.233F, -0.4733F));
        head.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(24, 51).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, 21.22F, -5.8316F, 0.4074F, 0.5293F, 0.2145F));
        head.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(24, 54).m_171488_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, 21.22F, -5.8316F, 0.4074F, -0.5293F, -0.2145F));
        // The hat is posed 9.625 units up from head and tilted about -7.5 and 2.5 degrees (-0.1309
        // and 0.0436 radians); its two 16x16 brim slabs overlap at different heights.
        PartDefinition hat = head.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(0, 18).m_171488_(-6.9977F, 23.4064F, -4.9998F, 16.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(0, 0).m_171488_(-6.9977F, 22.4064F, -4.9998F, 16.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 35).m_171488_(-2.9977F, 20.4064F, -0.9998F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
                .m_171514_(32, 46).m_171488_(-2.9977F, 20.4064F, -0.9998F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(0.0F, -9.625F, 0.0F, -0.1309F, 0.0019F, 0.0436F));
        // With a width of 0 this cube is a flat 6x8 plane, turned about -167.5 degrees.
        hat.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(63, 73).m_171488_(-0.3292F, 19.7814F, -11.146F, 0.0F, 6.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -3.0F, 0.0F, 0.0F, -2.9234F, 0.0F));
        // The 128x128 size must match the texture, since every texture offset above is measured
        // against it.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void setRotations(float yaw, float headYaw, float headPitch) {
        // Multiplying by pi/180 turns degrees into radians, so a headYaw of 90 gives about 1.5708.
        this.head.f_104204_ = headYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
    }

    @Override
    public void m_7695_(PoseStack matrix, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only head is drawn directly; all child parts are rendered through it.
        this.head.m_104306_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
