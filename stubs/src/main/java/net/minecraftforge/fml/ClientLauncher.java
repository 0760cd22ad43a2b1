// Stand-in for Forge's client mod loading (host): the client-side loading events, and the client with its own level.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

final class ClientLauncher {
	private ClientLauncher() {
	}

	static void clientEvents() {
		Minecraft minecraft = new Minecraft();
		ModLoader.postModBuses(new EntityRenderersEvent.RegisterRenderers());

		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
		ModLoader.postModBuses(new EntityRenderersEvent.RegisterLayerDefinitions(layers::put));
		layers.forEach((location, definition) -> minecraft.m_167973_().register(location, definition.get()));

		EntityRenderDispatcher dispatcher = minecraft.getEntityRenderDispatcher();
		dispatcher.reload();
		ModLoader.postModBuses(new EntityRenderersEvent.AddLayers(dispatcher.renderers, dispatcher.playerRenderers, dispatcher.context()));

		ModLoader.postModBuses(new RegisterParticleProvidersEvent(minecraft.particleEngine));

		Set<ResourceLocation> models = new LinkedHashSet<>();
		ModLoader.postModBuses(new ModelEvent.RegisterAdditional(models));
		models.forEach(minecraft.getModelManager()::load);

		ModLoader.postSetup(new FMLClientSetupEvent());
	}

	static void startClient() {
		Minecraft.m_91087_().f_91073_ = new ClientLevel(Level.f_46428_, ServerLauncher.SEED);
	}
}
