package show.twilight.finale.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;

import org.joml.Vector3f;

import show.twilight.finale.client.animation.TheTwilightHierophantAnimation;
import show.twilight.finale.client.layer.HierophantArmorLayer;
import show.twilight.finale.entity.TheTwilightHierophantEntity;

import vzling.lib.animation.VzlingAnimation;

/**
 * Player-shaped model of the Twilight Hierophant, on the 64x64 player-skin layout (3-pixel arms
 * when slim), because the base mesh is drawn with the viewer's skin. Part names are the channel
 * names of TheTwilightHierophantAnimation: "entity" (under the root) holds "body"; "body" holds
 * the legs and "body2"; "body2" holds the head (with "hair", "eye", "eye2") and the arms.
 */
public class TheTwilightHierophantModel<T extends TheTwilightHierophantEntity> extends HierarchicalModel<T> implements ArmedModel {
    /**
     * All six locations share one model path and differ only by layer name, so each name must be
     * unique.
     */
    public static final ModelLayerLocation LAYER_LOCATION = register("main");
    public static final ModelLayerLocation LAYER_LOCATION_SLIM = register("slim");
    public static final ModelLayerLocation LAYER_LOCATION_OUTER = register("outer");
    public static final ModelLayerLocation LAYER_LOCATION_OUTER_SLIM = register("outer_slim");
    // Armour meshes: outer for helmet, chestplate and boots, inner for leggings.
    public static final ModelLayerLocation LAYER_LOCATION_O = register("outer_armor");
    public static final ModelLayerLocation LAYER_LOCATION_I = register("inner_armor");
    /**
     * One scratch vector is shared by every instance, so animation sampling must run on one thread
     * at a time.
     */
    private static final Vector3f ANIMATION_CACHE = new Vector3f();

    private final ModelPart root;
    private final ModelPart entity;
    private final ModelPart body;
    private final ModelPart body2;
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;

    /**
     * The slim flag names the mesh the root was baked from; slim arms differ only in the mesh.
     */
    public TheTwilightHierophantModel(ModelPart root, boolean slim) {
        this.root = root;
        // The lookups follow the tree that createBodyLayer builds. A renamed part there fails
        // here, and the names must stay equal to the animation channel names.
        this.entity = root.m_171324_("entity");
        this.body = this.entity.m_171324_("body");
        this.body2 = this.body.m_171324_("body2");
        this.head = this.body2.m_171324_("head");
        this.rightArm = this.body2.m_171324_("right_arm");
        this.leftArm = this.body2.m_171324_("left_arm");
        this.rightLeg = this.body.m_171324_("right_leg");
        this.leftLeg = this.body.m_171324_("left_leg");
    }

    /**
     * Every layer of this model lives under the same model path.
     */
    private static ModelLayerLocation register(String layer) {
        return new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "the_twilight_hierophant"), layer);
    }

    /**
     * Inflation 0 gives the base mesh and 0.5 the outer skin mesh. The pivots match the vanilla
     * humanoid model at rest: the neck at y 0, the hips at y 12 and the feet at y 24.
     */
    public static LayerDefinition createBodyLayer(boolean slim, float inflation) {
        CubeDeformation deformation = new CubeDeformation(inflation);
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // "entity" sits at the feet, so WALK's scale keeps them on the ground.
        PartDefinition entity = partdefinition.m_171599_("entity", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        PartDefinition body = entity.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -12.0F, 0.0F));
        // The torso cube runs from -12 to 0 above the hips, absolute y 0 to 12.
        PartDefinition body2 = body.m_171599_("body2", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, -12.0F, -2.0F, 8.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        PartDefinition head = body2.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.m_171419_(0.0F, -12.0F, 0.0F));
        // The hair is the skin's hat layer; the eyes are thin plates on the face.
        head.m_171599_("hair", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, deformation.m_171469_(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The eyes pivot 3.5 above the neck on the face plane (z -4). Their half-pixel depth sits
        // half inside the head.
        head.m_171599_("eye", CubeListBuilder.m_171558_().m_171514_(8, 12).m_171488_(-3.0F, -1.0F, -0.5F, 2.0F, 1.0F, 1.0F, deformation), PartPose.m_171419_(0.0F, -3.5F, -4.0F));
        head.m_171599_("eye2", CubeListBuilder.m_171558_().m_171514_(12, 12).m_171488_(1.0F, -1.0F, -0.5F, 2.0F, 1.0F, 1.0F, deformation), PartPose.m_171419_(0.0F, -3.5F, -4.0F));
        // Slim arms are 3 wide. The right arm spans x -7 to -4 and the left 4 to 7, against 8 to 4
        // when wide, so all meet the torso edge at ±4.
        if (slim) {
            body2.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-5.0F, -9.5F, 0.0F));
            body2.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(5.0F, -9.5F, 0.0F));
        } else {
            body2.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));
            body2.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(32, 48).m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(5.0F, -10.0F, 0.0F));
        }
        // The legs hang 12 pixels from the hips, 1.9 to each side, down to the feet at y 24.
        body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(-1.9F, 0.0F, 0.0F));
        body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(16, 48).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, deformation), PartPose.m_171419_(1.9F, 0.0F, 0.0F));
        // The left arm (32, 48) and left leg (16, 48) use the lower half of the 64 by 64 skin
        // layout.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Order matters. Reset comes first, then the look angles, then WALK, then the entity's own
     * animations, which are sampled onto the walking pose.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root.m_171331_().forEach(ModelPart::m_233569_);
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        // WALK runs on the limb swing, weighted by how fast the entity moves.
        this.m_267799_(TheTwilightHierophantAnimation.WALK, limbSwing, limbSwingAmount, 1.0F, 2.5F);
        // Animations that have not started, or have no definition, are skipped. The others are
        // sampled at their elapsed time for this frame.
        for (VzlingAnimation animation : entity.getAnimations()) {
            if (animation.isStarted() && animation.getDefinition() != null) {
                KeyframeAnimations.m_232319_(this, animation.getDefinition(), animation.getAccumulatedTime(ageInTicks), 1.0F, ANIMATION_CACHE);
            }
        }
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    /**
     * The held item follows the chain from the root down to the arm on that side.
     */
    @Override
    public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
        this.translateTo(poseStack, arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm);
    }

    /**
     * Moves the pose onto the named part as it is posed now, less the place the vanilla armour
     * part has at rest, so the armour part drawn at rest lands on this part. Inner and outer
     * armour sit on the same parts.
     */
    public void translateArmor(HierophantArmorLayer.ArmorModelPart part, PoseStack poseStack, boolean innerModel) {
        switch (part) {
            case HEAD -> this.translateTo(poseStack, this.head);
            case BODY -> {
                this.translateTo(poseStack, this.body2);
                // The armour body hangs from the neck, 12 pixels above body2's pivot at the hips.
                poseStack.m_252880_(0.0F, -12.0F / 16.0F, 0.0F);
            }
            case RIGHT_ARM -> {
                this.translateTo(poseStack, this.rightArm);
                poseStack.m_252880_(5.0F / 16.0F, -2.0F / 16.0F, 0.0F);
            }
            case LEFT_ARM -> {
                this.translateTo(poseStack, this.leftArm);
                poseStack.m_252880_(-5.0F / 16.0F, -2.0F / 16.0F, 0.0F);
            }
            case RIGHT_LEG -> {
                this.translateTo(poseStack, this.rightLeg);
                poseStack.m_252880_(1.9F / 16.0F, -12.0F / 16.0F, 0.0F);
            }
            case LEFT_LEG -> {
                this.translateTo(poseStack, this.leftLeg);
                poseStack.m_252880_(-1.9F / 16.0F, -12.0F / 16.0F, 0.0F);
            }
        }
    }

    // Applies every part from the root down to the given part.
    private void translateTo(PoseStack poseStack, ModelPart part) {
        this.root.m_104299_(poseStack);
        this.entity.m_104299_(poseStack);
        this.body.m_104299_(poseStack);
        if (part == this.rightLeg || part == this.leftLeg) {
            part.m_104299_(poseStack);
            return;
        }
        this.body2.m_104299_(poseStack);
        if (part != this.body2) {
            part.m_104299_(poseStack);
        }
    }
}
