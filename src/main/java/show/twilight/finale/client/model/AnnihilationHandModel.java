/*
 * Builds and poses the model of a floating hand entity. createBodyLayer defines one 6-pixel cube
 * on a 32x32 texture, and the constructor finds that part by name in the baked root. Each frame,
 * setupAnim resets every part and then turns the hand to the look angles. Held items are placed by
 * applying the root's transform and then the hand's.
 */
package show.twilight.finale.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;

import show.twilight.finale.entity.AnnihilationHandEntity;

/**
 * A floating hand holding its tool; both arms of ArmedModel resolve to the one "hand" part.
 */
public class AnnihilationHandModel<T extends AnnihilationHandEntity> extends HierarchicalModel<T> implements ArmedModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "annihilation_hand"), "main");

    private final ModelPart root;
    private final ModelPart hand;

    public AnnihilationHandModel(ModelPart root) {
        this.root = root;
        // The name must match the part added in createBodyLayer.
        this.hand = root.m_171324_("hand");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // A 6-pixel cube just above the ground, for a 0.4-block entity.
        partdefinition.m_171599_("hand", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 21.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 32, 32);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part to its rest pose first, so last frame's angles do not linger.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        // Degrees to radians: a netHeadYaw of 90 gives about 1.571 radians.
        this.hand.f_104204_ = netHeadYaw * 0.017453292F;
        this.hand.f_104203_ = headPitch * 0.017453292F;
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // Root then hand, in nesting order, so the pose ends at the hand's pivot; both arms land
        // on the one hand.
        this.root.m_104299_(poseStack);
        this.hand.m_104299_(poseStack);
    }
}
