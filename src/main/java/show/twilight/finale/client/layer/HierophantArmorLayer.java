/*
 * Renders armor on the hierophant one body part at a time. Each instance is bound to one equipment
 * slot and one ArmorModelPart, and addCustomArmorLayers registers nine instances: three for the
 * legs slot on the inner model and six on the outer model. On each render the parent model
 * positions the pose for the instance's part, its properties are copied into the humanoid armor
 * model, and only the matching part is left visible. Then the layer draws the base texture
 * (tinted, plus an overlay, for dyeable items), any trim from the trim atlas, and glint. Texture
 * paths use layer 2 for the inner model and 1 for the outer, pass through the Forge armor-texture
 * hook, and are cached in a static map shared by every instance.
 */
package show.twilight.finale.client.layer;

import com.google.common.collect.Maps;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.armortrim.ArmorTrim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;

import org.jetbrains.annotations.NotNull;

import show.twilight.finale.client.model.TheTwilightHierophantModel;
import show.twilight.finale.entity.TheTwilightHierophantEntity;

@OnlyIn(Dist.CLIENT)
public class HierophantArmorLayer<T extends TheTwilightHierophantEntity, M extends TheTwilightHierophantModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {

    /**
     * Keyed by the final path string after the Forge hook, so each distinct path is parsed into a
     * ResourceLocation once. Entries are never removed.
     */
    private static final Map<String, ResourceLocation> ARMOR_LOCATION_CACHE = Maps.newHashMap();

    private final A model;
    private final ArmorModelPart modelPart;
    private final EquipmentSlot slot;
    private final boolean innerModel;
    /**
     * Looked up once at construction; renderTrim takes trim sprites from this atlas.
     */
    private final TextureAtlas armorTrimAtlas;

    public HierophantArmorLayer(RenderLayerParent<T, M> renderer, A model, ArmorModelPart modelPart, boolean innerModel, EquipmentSlot slot, ModelManager manager) {
        super(renderer);
        this.model = model;
        this.modelPart = modelPart;
        this.innerModel = innerModel;
        this.slot = slot;

        this.armorTrimAtlas = manager.m_119428_(Sheets.f_265912_);
    }

    @Override
    public void m_6494_(PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight, @NotNull T livingEntity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Push and pop keep translateArmor's transform from leaking into later layers.
        poseStack.m_85836_();
        this.m_117386_().translateArmor(this.modelPart, poseStack, this.innerModel);
        this.renderArmorPiece(poseStack, bufferSource, livingEntity, this.slot, packedLight, this.model);
        poseStack.m_85849_();
    }

    private void renderArmorPiece(PoseStack poseStack, MultiBufferSource bufferSource, T livingEntity, EquipmentSlot slot, int packedLight, A model) {
        // An empty slot or a non-armor item draws nothing.
        ItemStack armorStack = livingEntity.m_6844_(slot);

        if (armorStack.m_41720_() instanceof ArmorItem armorItem) {
            // An armor item whose own slot differs from this layer's slot is skipped, even when it
            // sits in that slot.
            if (armorItem.m_40402_() != slot)
                return;

            // The parent's properties are copied first so the armor matches the body pose.
            // setPartVisibility then hides every part except this layer's.
            this.m_117386_().m_102624_(model);
            this.setPartVisibility(model, this.modelPart);

            // The Forge hook may return a model supplied for the item; the plain humanoid model is
            // passed as the default.
            Model armorModel = this.getArmorModelHook(livingEntity, armorStack, slot, model);

            if (armorItem instanceof DyeableLeatherItem dyeableItem) {
                // The packed RGB is split into 0..1 channels. For example, 0xA06540 gives
                // 160/255≈0.63, 101/255≈0.40 and 64/255≈0.25.
                int color = dyeableItem.m_41121_(armorStack);
                float red = (color >> 16 & 0xFF) / 255.0F;
                float green = (color >> 8 & 0xFF) / 255.0F;
                float blue = (color & 0xFF) / 255.0F;

                this.renderModel(poseStack, bufferSource, packedLight, armorModel, red, green, blue, this.getArmorResource(livingEntity, armorStack, slot, null));
                // The overlay texture is drawn untinted over the dyed base.
                this.renderModel(poseStack, bufferSource, packedLight, armorModel, 1.0F, 1.0F, 1.0F, this.getArmorResource(livingEntity, armorStack, slot, "overlay"));
            } else {
                this.renderModel(poseStack, bufferSource, packedLight, armorModel, 1.0F, 1.0F, 1.0F, this.getArmorResource(livingEntity, armorStack, slot, null));
            }

            // Only the legs slot uses the inner trim texture, which matches the inner model layer
            // that slot renders with.
            ArmorTrim.m_266285_(livingEntity.m_9236_().m_9598_(), armorStack).ifPresent(trim ->
                    this.renderTrim(armorItem.m_40401_(), poseStack, bufferSource, packedLight, trim, armorModel, slot == EquipmentSlot.LEGS));

            if (armorStack.m_41790_())
                this.renderGlint(poseStack, bufferSource, packedLight, armorModel);
        }
    }

    /**
     * Every part is hidden first, so only the listed part shows. HEAD reveals two parts and every
     * other case reveals one.
     */
    protected void setPartVisibility(A model, ArmorModelPart part) {
        model.m_8009_(false);

        switch (part) {
            case HEAD:
                model.f_102808_.f_104207_ = true;
                model.f_102809_.f_104207_ = true;
                break;
            case BODY:
                model.f_102810_.f_104207_ = true;
                break;
            case RIGHT_ARM:
                model.f_102811_.f_104207_ = true;
                break;
            case LEFT_ARM:
                model.f_102812_.f_104207_ = true;
                break;
            case RIGHT_LEG:
                model.f_102813_.f_104207_ = true;
                break;
            case LEFT_LEG:
                model.f_102814_.f_104207_ = true;
                break;
        }
    }

    private void renderModel(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Model model, float r, float g, float b, ResourceLocation texture) {
        VertexConsumer vc = bufferSource.m_6299_(RenderType.m_110431_(texture));
        model.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, r, g, b, 1.0F);
    }

    private void renderTrim(ArmorMaterial material, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ArmorTrim armorTrim, Model model, boolean innerTexture) {
        // The sprite is chosen by material from either the inner or the outer trim location, and
        // the vertex consumer is wrapped so UVs map into that atlas sprite.
        TextureAtlasSprite sprite = this.armorTrimAtlas.m_118316_(innerTexture ? armorTrim.m_267774_(material) : armorTrim.m_267606_(material));
        VertexConsumer vc = sprite.m_118381_(bufferSource.m_6299_(Sheets.m_266442_()));

        model.m_7695_(poseStack, vc, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    private void renderGlint(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, Model model) {
        model.m_7695_(poseStack, bufferSource.m_6299_(RenderType.m_110484_()), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    protected Model getArmorModelHook(T entity, ItemStack itemStack, EquipmentSlot slot, A model) {
        return ForgeHooksClient.getArmorModel(entity, itemStack, slot, model);
    }

    /**
     * The cast assumes the stack holds an ArmorItem, which renderArmorPiece checks before calling.
     * A material name without a colon falls under the "minecraft" namespace. For example,
     * "modid:steel" on the inner model with type "overlay" becomes
     * "modid:textures/models/armor/steel_layer_2_overlay.png". A null type adds no suffix.
     */
    public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EquipmentSlot slot, @Nullable String type) {
        ArmorItem item = (ArmorItem)stack.m_41720_();

        String texture = item.m_40401_().m_6082_();
        String domain = "minecraft";
        int idx = texture.indexOf(':');

        if (idx != -1) {
            domain = texture.substring(0, idx);
            texture = texture.substring(idx + 1);
        }

        String path = String.format(Locale.ROOT, "%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, (this.innerModel ? 2 : 1), type == null ? "" : String.format(Locale.ROOT, "_%s", type));

        // The Forge hook may swap in an item-specific path. The cache key is taken after this
        // swap, so the swapped path is what gets cached.
        path = ForgeHooksClient.getArmorTexture(entity, stack, path, slot, type);

        return ARMOR_LOCATION_CACHE.computeIfAbsent(path, ResourceLocation::parse);
    }

    /**
     * Selects which part setPartVisibility reveals and which part translateArmor positions for.
     */
    public enum ArmorModelPart {
        HEAD,
        BODY,
        RIGHT_ARM,
        LEFT_ARM,
        RIGHT_LEG,
        LEFT_LEG;
    }

    /**
     * Each layer gets its own freshly baked HumanoidModel, so one layer's visibility changes
     * cannot hide parts for another. Legs-slot armor covers the body and both legs on the inner
     * model. Chest covers the body and both arms, and feet covers both legs, on the outer model.
     */
    public static <T extends TheTwilightHierophantEntity, M extends TheTwilightHierophantModel<T>> void addCustomArmorLayers(LivingEntityRenderer<T, M> renderer, EntityRendererProvider.Context context, ModelLayerLocation inner, ModelLayerLocation outer) {
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(inner)), ArmorModelPart.BODY, true, EquipmentSlot.LEGS, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(inner)), ArmorModelPart.RIGHT_LEG, true, EquipmentSlot.LEGS, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(inner)), ArmorModelPart.LEFT_LEG, true, EquipmentSlot.LEGS, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(outer)), ArmorModelPart.HEAD, false, EquipmentSlot.HEAD, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(outer)), ArmorModelPart.BODY, false, EquipmentSlot.CHEST, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(outer)), ArmorModelPart.RIGHT_ARM, false, EquipmentSlot.CHEST, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(outer)), ArmorModelPart.LEFT_ARM, false, EquipmentSlot.CHEST, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(outer)), ArmorModelPart.RIGHT_LEG, false, EquipmentSlot.FEET, context.m_266367_()));
        renderer.m_115326_(new HierophantArmorLayer<>(renderer, new HumanoidModel<>(context.m_174023_(outer)), ArmorModelPart.LEFT_LEG, false, EquipmentSlot.FEET, context.m_266367_()));
    }
}
