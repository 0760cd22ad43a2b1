/*
 * Builds and poses the Castle Guardian model. createBodyLayer nests a 12-pixel head cube under a
 * 16x24x16 body on a 128x128 texture. The constructor walks from root to body to head by name and
 * keeps the head. Each frame, setupAnim resets every part and then turns only the head to the look
 * angles.
 */
package show.twilight.finale.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import show.twilight.finale.entity.CastleGuardianEntity;

/**
 * Castle Guardian model: a body and a head that turns to look. The glow texture shares the base
 * texture's layout.
 */
public class CastleGuardianModel<T extends CastleGuardianEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "castle_guardian"), "main");

    private final ModelPart root;
    private final ModelPart head;

    public CastleGuardianModel(ModelPart root) {
        this.root = root;
        // The head is a child of body, so it is reached through body; both names must match
        // createBodyLayer.
        this.head = root.m_171324_("body").m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Standing on the ground (y 24), 24 pixels of body and a 12-pixel head, for a 2.5-block
        // tall entity.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-8.0F, -24.0F, -8.0F, 16.0F, 24.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // A pivot of y -24 puts the head on the body's top face (24 - 24 = 0 in model space), so
        // the head turns about its base.
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -24.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part first, so only this frame's angles apply.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        // Degrees to radians: a headPitch of 30 becomes about 0.524.
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }
}
