/*
 * Registers the mod's bundled client resource pack: on the mod event bus, when client-resource
 * pack finders are collected, it locates packs/twilight_finale_pack inside the
 * twilightforest_finale mod file and offers it as one pack named twilight_finale_pack at the top
 * position.
 */
package show.twilight.finale.resource;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

@Mod.EventBusSubscriber(modid = "twilightforest_finale", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModResourcePack {
    @SubscribeEvent
    public static void addPackFinders(AddPackFindersEvent event) {
        // Other pack types are ignored; only the CLIENT_RESOURCES request adds the pack.
        if (event.getPackType() == PackType.CLIENT_RESOURCES) {
            ModFileInfo modFileInfo = FMLLoader.getLoadingModList().getModFileById("twilightforest_finale");
            Path path = modFileInfo.getFile().findResource("packs/twilight_finale_pack");
            // The factory ignores its name argument and always opens the same path found above as
            // a PathPackResources.
            Pack pack = Pack.m_245429_(
                    "twilight_finale_pack",
                    Component.m_237113_("Modern Resources for TFFinale"),
                    false,
                    pathname -> new PathPackResources("twilight_finale_pack", path, false),
                    PackType.CLIENT_RESOURCES,
                    Pack.Position.TOP,
                    PackSource.f_10528_
            );
            // Each repository scan hands the one prebuilt Pack to the consumer.
            event.addRepositorySource(packConsumer -> packConsumer.accept(pack));
        }
    }
}
