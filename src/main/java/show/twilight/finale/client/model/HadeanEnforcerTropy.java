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

/**
 * Trophy head model for the hadean enforcer; the whole trophy is one "head" part, so rotating that part
 * turns it. LAYER_LOCATION is the location its renderer bakes (ModModelLayers.ENFORCER).
 */
public class HadeanEnforcerTropy extends GenericTrophyModel {
    /**
     * The subclasses declare their own locations; createHead is the mesh for all three.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "hadean_enforcer"), "head");
    public final ModelPart head;

    public HadeanEnforcerTropy(ModelPart root) {
        // The child name must match the "head" part built in createHead.
        head = root.m_171324_("head");
    }

    /**
     * The cube's net is 32 by 16 (2 × (8 + 8) wide, 8 + 8 high), a quarter of the 128-pixel width.
     * The texture must follow that layout at this size.
     */
    public static LayerDefinition createHead() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // One 8x8x8 head cube at the same height as the other trophy heads.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, 15.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The hadean trophy textures are 128 by 128.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    /**
     * yaw is ignored. For example, headPitch 30 gives about 0.5236 radians.
     */
    @Override
    public void setRotations(float yaw, float headYaw, float headPitch) {
        // Degrees to radians; only headYaw and headPitch turn the head.
        this.head.f_104204_ = headYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
    }

    /**
     * Only the head is drawn, so anything added outside it in createHead would not render.
     */
    @Override
    public void m_7695_(PoseStack matrix, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.head.m_104306_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
