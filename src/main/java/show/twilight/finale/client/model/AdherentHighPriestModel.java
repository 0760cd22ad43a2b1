package show.twilight.finale.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.KeyframeAnimations;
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
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

import org.joml.Vector3f;

import show.twilight.finale.entity.AdherentHighPriestEntity;

import vzling.lib.animation.VzlingAnimation;

/**
 * Body model of the Adherent High Priest. Part names ("body", "head", "right_arm", "left_arm")
 * are the channel names of AdherentHighPriestAnimation. It is drawn with a translucent render
 * type so the renderer's fades show, and every draw is multiplied by {@link #alpha}.
 */
public class AdherentHighPriestModel<T extends AdherentHighPriestEntity> extends HierarchicalModel<T> implements ArmedModel {
    // Distinct from the trophy head's "adherent_high_priest#head".
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "adherent_high_priest"), "main");
    /**
     * A scratch vector reused for every keyframe application. It is static, so every model
     * instance shares it and it holds nothing between calls.
     */
    private static final Vector3f ANIMATION_CACHE = new Vector3f();

    /**
     * Set by the renderer before each draw; the model is shared by every priest, so a stale value
     * would leak from one entity to the next.
     */
    public float alpha = 1.0F;

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public AdherentHighPriestModel(ModelPart root) {
        super(RenderType::m_110473_);
        this.root = root;
        // Parts are looked up by the names createBodyLayer gives them. Head and arms are children
        // of body, so the body's lean in the sprint and death animations carries them along.
        this.body = root.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.rightArm = this.body.m_171324_("right_arm");
        this.leftArm = this.body.m_171324_("left_arm");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // A floating robe 20 pixels long hanging from the neck at y 0.
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 20.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The head uses the same texture place as the trophy head (0, 0).
        body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The right arm pivots at x -5, y 2; its cube runs from -3 to 1, so it spans x -8 to -4,
        // flush with the body's edge at -4. The left arm mirrors it at 4 to 8.
        body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        // Every texture place above (0,0; 0,16; 40,16) lies inside this 64 by 64 texture.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part goes through this before anything is posed, because the keyframes below are
        // applied on top of the current pose.
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        // Degrees to radians: 0.017453292 is pi/180, so a yaw of 90 gives about 1.571.
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        // Every started animation of the entity adds its keyframes at the time it has played.
        for (VzlingAnimation animation : entity.getAnimations()) {
            // Animations that have not started, or that have no definition, add nothing.
            if (animation.isStarted() && animation.getDefinition() != null) {
                KeyframeAnimations.m_232319_(this, animation.getDefinition(), animation.getAccumulatedTime(ageInTicks), 1.0F, ANIMATION_CACHE);
            }
        }
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The caller's alpha is multiplied by the renderer's: for example, 0.5 times an alpha
        // field of 0.4 draws at 0.2.
        super.m_7695_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha * this.alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        // Applied root, then body, then arm, following the part tree, so an item in hand follows
        // the body's lean as well as the arm.
        this.root.m_104299_(poseStack);
        this.body.m_104299_(poseStack);
        (arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm).m_104299_(poseStack);
    }
}
