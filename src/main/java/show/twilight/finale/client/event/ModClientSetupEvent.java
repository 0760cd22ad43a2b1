/*
 * Mod-bus client setup that wires the mod's items, entities and blocks to their rendering. The
 * setup handler installs item properties on the main thread; these drive model overrides for four
 * crossbows and the two transformation items. It also registers trophy block-entity and curio
 * renderers, and pulls in Hadean compat only when that mod is present. When renderers are built,
 * the force-field layer goes onto the player skins and, through a reflectively read map whose
 * field handle is cached in a static, onto every living entity renderer in that map.
 */
package show.twilight.finale.client.event;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.FireworkEntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import show.twilight.finale.TwilightFinaleMod;
import show.twilight.finale.client.layer.ForceFieldLayer;
import show.twilight.finale.client.renderer.AdherentTrophyRenderer;
import show.twilight.finale.client.renderer.DuckEnforcerTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanBlasterTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanEnforcerTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanSmasherTrophyRenderer;
import show.twilight.finale.compat.hadean.HadeanClientCompat;
import show.twilight.finale.init.ModBlocks;
import show.twilight.finale.init.ModEntity;
import show.twilight.finale.init.ModItem;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

import twilightforest.compat.curios.renderer.CurioHeadRenderer;

@Mod.EventBusSubscriber(modid = "twilightforest_finale", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModClientSetupEvent {
   /**
    * Cached handle to the event's private renderer map. It stays null if the lookup fails, and
    * because of the null check the lookup is tried again on the next event.
    */
   private static Field renderersField;

   @SubscribeEvent
   public static void registerExtraModels(ModelEvent.RegisterAdditional event) {
      // These are baked as standalone models so they can be fetched by location rather than
      // through an item's own model.
      event.register(new ModelResourceLocation(TwilightFinaleMod.prefix("trophy_final"), "inventory"));
      event.register(new ModelResourceLocation(TwilightFinaleMod.prefix("trophy_platinum"), "inventory"));
      event.register(ForceFieldLayer.LAYER_LOCATION.m_171123_());
   }

   @SubscribeEvent
   public static void clientSetup(FMLClientSetupEvent event) {
      // enqueueWork defers the body to the main thread, so these shared registries are written
      // from one thread rather than from the parallel setup work.
      event.enqueueWork(() -> {
         // Pull is elapsed use ticks (total use duration minus remaining ticks) over the charge
         // time, and it is not clamped. With 10 ticks used and a charge time of 25 it reads 0.4. A
         // charged crossbow, or a stack with no holding entity, reads 0.
         ItemProperties.register(ModItem.TRIPLE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pull"), (stack, level, entity, seed) -> {
            if (entity == null) {
               return 0.0F;
            } else {
               return CrossbowItem.m_40932_(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack);
            }
         });
         // Pulling is 1 only while this exact stack is the one in use and not yet charged. The
         // identity check keeps a second crossbow in the other hand from animating.
         ItemProperties.register(ModItem.TRIPLE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pulling"), (stack, level, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.TRIPLE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("charged"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         // Firework needs the crossbow charged and loaded with an Items.f_42688_ projectile, so
         // such a crossbow reports both charged and firework as 1.
         ItemProperties.register(ModItem.TRIPLE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("firework"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
         });
         // The same four properties are repeated for each crossbow; another crossbow needs all
         // four, or its model overrides never see the missing value.
         ItemProperties.register(ModItem.ICE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pull"), (stack, level, entity, seed) -> {
            if (entity == null) {
               return 0.0F;
            } else {
               return CrossbowItem.m_40932_(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack);
            }
         });
         ItemProperties.register(ModItem.ICE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pulling"), (stack, level, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.ICE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("charged"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.ICE_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("firework"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.ENDER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pull"), (stack, level, entity, seed) -> {
            if (entity == null) {
               return 0.0F;
            } else {
               return CrossbowItem.m_40932_(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack);
            }
         });
         ItemProperties.register(ModItem.ENDER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pulling"), (stack, level, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.ENDER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("charged"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.ENDER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("firework"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.SEEKER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pull"), (stack, level, entity, seed) -> {
            if (entity == null) {
               return 0.0F;
            } else {
               return CrossbowItem.m_40932_(stack) ? 0.0F : (float)(stack.m_41779_() - entity.m_21212_()) / CrossbowItem.m_40939_(stack);
            }
         });
         ItemProperties.register(ModItem.SEEKER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("pulling"), (stack, level, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == stack && !CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.SEEKER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("charged"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.SEEKER_CROSSBOW.get(), ResourceLocation.withDefaultNamespace("firework"), (stack, level, entity, seed) -> {
            return CrossbowItem.m_40932_(stack) && CrossbowItem.m_40871_(stack, Items.f_42688_) ? 1.0F : 0.0F;
         });
         // Reads the toolType float written by ModClientEvent's tick handler. A stack that was
         // never aimed at anything reads 0, since a missing float key yields 0.
         ItemProperties.register(ModItem.TRANSFORMATION_ROOT.get(), ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "tool_type"), (stack, level, entity, seed) -> {
            return stack.m_41784_().m_128457_("toolType");
         });
         // Blocking uses the same held-and-in-use test as pulling, without the charge condition.
         ItemProperties.register(ModItem.TRANSFORMATION_ROOT.get(), ResourceLocation.withDefaultNamespace("blocking"), (stack, level, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
         });
         ItemProperties.register(ModItem.TRANSFORMATION_TOOL.get(), ResourceLocation.fromNamespaceAndPath("twilightforest_finale", "tool_type"), (stack, level, entity, seed) -> {
            return stack.m_41784_().m_128457_("toolType");
         });
         ItemProperties.register(ModItem.TRANSFORMATION_TOOL.get(), ResourceLocation.withDefaultNamespace("blocking"), (stack, level, entity, seed) -> {
            return entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F;
         });
         // Block entities of the adherent trophy type are drawn by AdherentTrophyRenderer, built
         // through its constructor reference.
         BlockEntityRenderers.m_173590_(ModBlocks.ADHERENT_TROPHY_ENTITY.get(), AdherentTrophyRenderer::new);
         // Make sure the trophy renderer classes are loaded up front
         try {
            // Class.forName initializes each class, so their static initializers run here during
            // setup rather than on first render; a failure is only printed and the rest of setup
            // continues.
            Class.forName(AdherentTrophyRenderer.class.getName());
            Class.forName(HadeanEnforcerTrophyRenderer.class.getName());
            Class.forName(HadeanBlasterTrophyRenderer.class.getName());
            Class.forName(HadeanSmasherTrophyRenderer.class.getName());
            Class.forName(DuckEnforcerTrophyRenderer.class.getName());
         } catch (ClassNotFoundException e) {
            e.printStackTrace();
         }

         // Hadean compat classes are reached only behind this check, so they are never loaded when
         // that mod is absent.
         if (ModList.get().isLoaded("hadean_breathe")) {
            HadeanClientCompat.registerBlockEntityRenderers();
         }
         
         // Curio renderers are registered inside the same deferred block, after the block-entity
         // renderers.
         registerCuriosRenderers();
      });
   }
   
   private static void registerCuriosRenderers() {
      // The adherent trophy renders in a curio slot through the head renderer from Twilight
      // Forest's curios compat.
      CuriosRendererRegistry.register(ModItem.ADHERENT_TROPHY.get(), CurioHeadRenderer::new);
      if (ModList.get().isLoaded("hadean_breathe")) {
         HadeanClientCompat.registerCuriosRenderers();
      }
   }

   @SubscribeEvent
   public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
      // The seeker rocket reuses the vanilla firework renderer, and both bolts are drawn as thrown
      // items.
      event.registerEntityRenderer(ModEntity.SEEKER_FIREWORK_ROCKET.get(), FireworkEntityRenderer::new);
      event.registerEntityRenderer(ModEntity.ANNIHILATION_BOLT.get(), ThrownItemRenderer::new);
      event.registerEntityRenderer(ModEntity.PROVERBS_BOLT.get(), ThrownItemRenderer::new);
   }
   
   @SubscribeEvent
   public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
      event.registerLayerDefinition(ForceFieldLayer.LAYER_LOCATION, ForceFieldLayer::createLayerDefinition);
   }

   @SubscribeEvent
   public static void attachRenderLayers(EntityRenderersEvent.AddLayers event) {
      // The event's private renderer map is read reflectively so the layer can be added to every living entity renderer
      if (renderersField == null) {
         try {
            renderersField = EntityRenderersEvent.AddLayers.class.getDeclaredField("renderers");
            renderersField.setAccessible(true);
         } catch (NoSuchFieldException e) {
            e.printStackTrace();
         }
      }
      // If the field could not be found, the whole method does nothing, player skins included.
      if (renderersField != null) {
         // Player skin renderers come from getSkins rather than from the map read below, so they
         // get their layer in this separate pass.
         event.getSkins().forEach(skinName -> {
            LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer = event.getSkin(skinName);
            if (renderer != null) {
               renderer.m_115326_(new ForceFieldLayer<>(renderer, event.getEntityModels().m_171103_(ForceFieldLayer.LAYER_LOCATION)));
            }
         });

         try {
            // The map's values are only read, not replaced, so each existing living renderer is
            // modified in place and gets a fresh layer with its own baked model part.
            Map<EntityType<?>, EntityRenderer<?>> renderers = (Map<EntityType<?>, EntityRenderer<?>>) renderersField.get(event);

            // Non-living renderers are filtered out, because only living entity renderers take
            // layers.
            renderers.values()
                  .stream()
                  .filter(LivingEntityRenderer.class::isInstance)
                  .map(LivingEntityRenderer.class::cast)
                  .forEach(renderer -> renderer.m_115326_(new ForceFieldLayer<>(renderer, event.getEntityModels().m_171103_(ForceFieldLayer.LAYER_LOCATION))));
         } catch (IllegalAccessException e) {
            // An access failure is only printed; layers already added to the player skins above
            // stay in place.
            e.printStackTrace();
         }
      }
   }
}
