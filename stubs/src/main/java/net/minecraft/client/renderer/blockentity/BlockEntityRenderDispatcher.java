// Stand-in for Minecraft's net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (host): makes each type's renderer from its provider once and renders block entities through it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
	private static final int FULL_BRIGHT = 15728880;
	private final BlockEntityRendererProvider.Context context;
	public final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	public BlockEntityRenderDispatcher(EntityModelSet modelSet) {
		this.context = new BlockEntityRendererProvider.Context(modelSet);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
		BlockEntityType<?> type = blockEntity.getType();
		BlockEntityRenderer<?> renderer = this.renderers.get(type);
		// Renderers are made on first request here; the game builds them all on resource reload.
		if (renderer == null) {
			BlockEntityRendererProvider<?> provider = BlockEntityRenderers.getProvider(type);
			if (provider == null) {
				return null;
			}
			renderer = provider.create(this.context);
			this.renderers.put(type, renderer);
		}
		return (BlockEntityRenderer<E>) renderer;
	}

	public <E extends BlockEntity> void m_112267_(E blockEntity, float partialTicks, PoseStack poseStack, MultiBufferSource buffers) {
		BlockEntityRenderer<E> renderer = this.m_112265_(blockEntity);
		if (renderer != null) {
			// Always full bright here; the game takes the light at the block's position from its
			// level.
			renderer.m_6922_(blockEntity, partialTicks, poseStack, buffers, FULL_BRIGHT, OverlayTexture.f_118083_);
		}
	}
}
