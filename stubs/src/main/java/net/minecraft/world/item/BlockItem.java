// Stand-in for Minecraft's net.minecraft.world.item.BlockItem: an item that places its block where it is used.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		f_41373_.put(block, this);
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return this.m_40576_(new BlockPlaceContext(context));
	}

	public InteractionResult m_40576_(BlockPlaceContext context) {
		if (!context.m_7059_()) {
			return InteractionResult.FAIL;
		}
		BlockState state = this.m_5965_(context);
		if (state == null) {
			return InteractionResult.FAIL;
		}
		if (!this.m_7429_(context, state)) {
			return InteractionResult.FAIL;
		}
		// After setBlock succeeds, this stub only shrinks the stack, while Minecraft's BlockItem
		// also calls setPlacedBy, plays the place sound and emits a game event.
		Level level = context.m_43725_();
		Player player = context.m_43723_();
		ItemStack stack = context.m_43722_();
		if (player == null || !player.m_150110_().f_35937_) {
			stack.m_41774_(1);
		}
		return InteractionResult.m_19078_(level.m_5776_());
	}

	@Nullable
	protected BlockState m_5965_(BlockPlaceContext context) {
		return this.m_40614_().m_5573_(context);
	}

	protected boolean m_7429_(BlockPlaceContext context, BlockState state) {
		return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
	}

	public Block m_40614_() {
		return this.block;
	}

	@Override
	public String m_5524_() {
		return this.m_40614_().m_7705_();
	}
}
