/*
 * Sets up client rendering for the four trophy variants registered in ModHadeanBlockCompat. One
 * method gives each trophy block entity type its own renderer. The other gives each trophy item
 * the shared CurioHeadRenderer for Curios slots. Both call get() on registry entries, so they must
 * run only after registration has finished.
 */
package show.twilight.finale.compat.hadean;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;

import show.twilight.finale.client.renderer.DuckEnforcerTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanBlasterTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanEnforcerTrophyRenderer;
import show.twilight.finale.client.renderer.HadeanSmasherTrophyRenderer;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

import twilightforest.compat.curios.renderer.CurioHeadRenderer;

public class HadeanClientCompat {

    /**
     * Each block entity type is passed to BlockEntityRenderers with its renderer constructor. A
     * floor block and its wall block share one type, so one renderer serves both placements.
     */
    public static void registerBlockEntityRenderers() {
        BlockEntityRenderers.m_173590_(ModHadeanBlockCompat.HADEAN_ENFORCER_TROPHY_ENTITY.get(), HadeanEnforcerTrophyRenderer::new);
        BlockEntityRenderers.m_173590_(ModHadeanBlockCompat.HADEAN_BLASTER_TROPHY_ENTITY.get(), HadeanBlasterTrophyRenderer::new);
        BlockEntityRenderers.m_173590_(ModHadeanBlockCompat.HADEAN_SMASHER_TROPHY_ENTITY.get(), HadeanSmasherTrophyRenderer::new);
        BlockEntityRenderers.m_173590_(ModHadeanBlockCompat.DUCK_ENFORCER_TROPHY_ENTITY.get(), DuckEnforcerTrophyRenderer::new);
    }

    public static void registerCuriosRenderers() {
        CuriosRendererRegistry.register(ModHadeanBlockCompat.HADEAN_ENFORCER_TROPHY.get(), CurioHeadRenderer::new);
        CuriosRendererRegistry.register(ModHadeanBlockCompat.HADEAN_BLASTER_TROPHY.get(), CurioHeadRenderer::new);
        CuriosRendererRegistry.register(ModHadeanBlockCompat.HADEAN_SMASHER_TROPHY.get(), CurioHeadRenderer::new);
        CuriosRendererRegistry.register(ModHadeanBlockCompat.DUCK_ENFORCER_TROPHY.get(), CurioHeadRenderer::new);
    }
}
