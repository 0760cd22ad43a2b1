// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderDispatcher (host): holds the renderers made from the registered providers and renders an entity through its own.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class EntityRenderDispatcher {
	private final ItemRenderer itemRenderer;
	private final ItemInHandRenderer itemInHandRenderer;
	private final ModelManager modelManager;
	private final EntityModelSet entityModels;
	private EntityRendererProvider.Context context;
	public Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
	public Map<String, EntityRenderer<? extends Player>> playerRenderers = Map.of();

	public EntityRenderDispatcher(ItemRenderer itemRenderer, ItemInHandRenderer itemInHandRenderer, ModelManager modelManager, EntityModelSet entityModels) {
		this.itemRenderer = itemRenderer;
		this.itemInHandRenderer = itemInHandRenderer;
		this.modelManager = modelManager;
		this.entityModels = entityModels;
	}

	public void reload() {
		this.context = new EntityRendererProvider.Context(this, this.itemRenderer, this.itemInHandRenderer, this.modelManager, this.entityModels);
		this.renderers = EntityRenderers.createEntityRenderers(this.context);
		this.playerRenderers = EntityRenderers.createPlayerRenderers(this.context);
	}

	public EntityRendererProvider.Context context() {
		return this.context;
	}

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		if (entity instanceof AbstractClientPlayer player) {
			EntityRenderer<? extends Player> renderer = this.playerRenderers.get(player.m_108564_());
			return (EntityRenderer<? super T>) (renderer != null ? renderer : this.playerRenderers.get("default"));
		}
		return (EntityRenderer<? super T>) this.renderers.get(entity.m_6095_());
	}

	public <E extends Entity> void render(E entity, double x, double y, double z, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
		EntityRenderer<? super E> renderer = this.m_114382_(entity);
		poseStack.m_85836_();
		poseStack.m_85837_(x, y, z);
		// Only the renderer's own draw runs here; the game's dispatcher also applies the
		// renderer's offset and draws fire, shadow and debug hitbox.
		renderer.m_7392_(entity, yaw, partialTicks, poseStack, buffers, light);
		poseStack.m_85849_();
	}
}
