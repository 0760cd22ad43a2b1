// Stand-in for Minecraft's net.minecraft.client.Minecraft (host): the client, holding its level, player, hit result and rendering parts; nothing reaches a screen.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
	private static Minecraft instance;

	@Nullable
	public ClientLevel f_91073_;
	@Nullable
	public LocalPlayer f_91074_;
	@Nullable
	public HitResult f_91077_;
	@Nullable
	public Entity cameraEntity;
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final ModelManager modelManager = new ModelManager();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final ItemRenderer itemRenderer = new ItemRenderer(this.modelManager);
	private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(this.itemRenderer);
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(this.itemRenderer, this.itemInHandRenderer, this.modelManager, this.entityModels);
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(this.entityModels);
	private final RenderBuffers renderBuffers = new RenderBuffers();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	@Nullable
	public Entity m_91288_() {
		// Falls back to the local player when no camera entity is set, while Minecraft's getter
		// returns the camera field alone.
		return this.cameraEntity != null ? this.cameraEntity : this.f_91074_;
	}

	public EntityModelSet m_167973_() {
		return this.entityModels;
	}

	public BlockEntityRenderDispatcher m_167982_() {
		return this.blockEntityRenderDispatcher;
	}

	public RenderBuffers m_91269_() {
		return this.renderBuffers;
	}

	public ItemRenderer m_91291_() {
		return this.itemRenderer;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return this.entityRenderDispatcher;
	}

	public ModelManager getModelManager() {
		return this.modelManager;
	}
}
