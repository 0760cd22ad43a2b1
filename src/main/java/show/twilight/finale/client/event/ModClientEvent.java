/*
 * Client-only Forge handlers for a force-field render layer and two per-frame behaviours. The
 * nested mod-bus class registers the layer's model location and definition, then attaches the
 * layer to the player skin renderers, baking it from the definition registered just before. The
 * game-bus handlers keep a "toolType" float in the held transformation item's tag in step with
 * what the crosshair targets, which the tool_type item property in ModClientSetupEvent reads back
 * for rendering. They also hide a renderer's head and hat while an entity wearing a final trophy
 * is drawn.
 */
package show.twilight.finale.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

import show.twilight.finale.client.layer.ForceFieldLayer;
import show.twilight.finale.compat.curios.ModCuriosCompat;
import show.twilight.finale.init.ModItem;
import show.twilight.finale.item.FinalTrophyItem;

@Mod.EventBusSubscriber(modid = "twilightforest_finale", value = Dist.CLIENT)
public class ModClientEvent {

   @Mod.EventBusSubscriber(modid = "twilightforest_finale", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
   public static class ModBusEvents {
      @SubscribeEvent
      public static void registerModels(ModelEvent.RegisterAdditional event) {
         event.register(ForceFieldLayer.LAYER_LOCATION.m_171123_());
      }
      
      @SubscribeEvent
      public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
         event.registerLayerDefinition(ForceFieldLayer.LAYER_LOCATION, ForceFieldLayer::createLayerDefinition);
      }
      
      @SubscribeEvent
      public static void addLayers(EntityRenderersEvent.AddLayers event) {
         // Both player skin variants get their own layer instance, each baked from the definition
         // registered above; a skin with no renderer is skipped.
         for (String skinType : new String[]{"default", "slim"}) {
            LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer = event.getSkin(skinType);
            if (renderer != null) {
               renderer.m_115326_(new ForceFieldLayer<>(renderer, event.getEntityModels().m_171103_(ForceFieldLayer.LAYER_LOCATION)));
            }
         }
      }
   }

   @SubscribeEvent
   public static void onClientTick(TickEvent.ClientTickEvent event) {
      Minecraft minecraft = Minecraft.m_91087_();
      Player player = minecraft.f_91074_;
      ClientLevel level = minecraft.f_91073_;
      // With no player or no level there is nothing to target, so nothing is written.
      if (player == null) return;
      if (level == null) return;
      ItemStack mainHand = player.m_21205_();
      // Only the two transformation items are tracked, and only in the main hand. The value stays
      // as last written when the crosshair hits nothing or a block in none of the tags, since no
      // branch resets it.
      if (mainHand.m_150930_(ModItem.TRANSFORMATION_ROOT.get()) || mainHand.m_150930_(ModItem.TRANSFORMATION_TOOL.get())) {
         if (minecraft.f_91077_ instanceof BlockHitResult blockHitResult) {
            BlockPos pos = blockHitResult.m_82425_();
            BlockState state = level.m_8055_(pos);
            // The four block tags are tested in order and the first match wins, so a block in two
            // tags gets the earlier value.
            if (state.m_204336_(BlockTags.f_144282_)) {
               mainHand.m_41784_().m_128350_("toolType", 2);
            } else if (state.m_204336_(BlockTags.f_144280_)) {
               mainHand.m_41784_().m_128350_("toolType", 3);
            } else if (state.m_204336_(BlockTags.f_144283_)) {
               // In the third tag, crouching on a block that the hoe-till action can change writes
               // 5, the same value as the fourth tag; otherwise that tag writes 4.
               if (player.m_6047_() && state.getToolModifiedState(new UseOnContext(player, InteractionHand.MAIN_HAND, blockHitResult), ToolActions.HOE_TILL, false) != null) {
                  mainHand.m_41784_().m_128350_("toolType", 5);
               } else {
                  mainHand.m_41784_().m_128350_("toolType", 4);
               }
            } else if (state.m_204336_(BlockTags.f_144281_)) {
               mainHand.m_41784_().m_128350_("toolType", 5);
            }
         } else if (minecraft.f_91077_ instanceof EntityHitResult entityHitResult) {
            // Living targets give 3 while blocking and 1 otherwise; non-living entities leave the
            // value unchanged.
            if (entityHitResult.m_82443_() instanceof LivingEntity entity) {
               if (entity.m_21254_()) {
                  mainHand.m_41784_().m_128350_("toolType", 3);
               } else {
                  mainHand.m_41784_().m_128350_("toolType", 1);
               }
            }
         }
      }
   }

   /**
    * Hides the head (and the humanoid hat layer) when a final trophy is worn in the head slot or
    * as a curio. The renderer's model is shared by every entity of its type, so the Post event
    * shows the parts again once this entity is drawn.
    */
   @SubscribeEvent
   public static void unrenderHeadWithTrophies(RenderLivingEvent<?, ?> event) {
      // The head slot and the curio slot are checked independently, and either one is enough to
      // hide the parts.
      boolean render = true;
      ItemStack stack = event.getEntity().m_6844_(EquipmentSlot.HEAD);
      if (stack.m_41720_() instanceof FinalTrophyItem) {
         render = false;
      }
      if (areCuriosEquipped(event.getEntity())) {
         render = false;
      }
      if (!render) {
         // When neither slot holds a trophy, the model is left untouched in both phases.
         boolean visible = event instanceof RenderLivingEvent.Post;
         // Only models with a head part are changed; the hat part is touched only when the model
         // is also humanoid.
         if (event.getRenderer().m_7200_() instanceof HeadedModel headedModel) {
            headedModel.m_5585_().f_104207_ = visible;
            if (event.getRenderer().m_7200_() instanceof HumanoidModel<?> humanoidModel) {
               humanoidModel.f_102809_.f_104207_ = visible;
            }
         }
      }
   }

   /**
    * Curios compat code is reached only when that mod is loaded; without it, no trophy counts as
    * worn as a curio.
    */
   private static boolean areCuriosEquipped(LivingEntity entity) {
      if (ModList.get().isLoaded("curios")) {
         return ModCuriosCompat.isTrophyCurioEquipped(entity);
      }
      return false;
   }
}
