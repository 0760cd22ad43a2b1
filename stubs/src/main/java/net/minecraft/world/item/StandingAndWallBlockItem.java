// Stand-in for Minecraft's net.minecraft.world.item.StandingAndWallBlockItem: places a standing block, or its wall form on a wall face.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
	protected final Block wallBlock;
	private final Direction attachmentDirection;

	public StandingAndWallBlockItem(Block standingBlock, Block wallBlock, Item.Properties properties, Direction attachmentDirection) {
		super(standingBlock, properties);
		this.wallBlock = wallBlock;
		this.attachmentDirection = attachmentDirection;
		f_41373_.put(wallBlock, this);
	}

	@Nullable
	@Override
	protected BlockState m_5965_(BlockPlaceContext context) {
		BlockState wallState = this.wallBlock.m_5573_(context);
		for (Direction direction : context.m_6232_()) {
			if (direction != this.attachmentDirection.m_122424_()) {
				BlockState candidate = direction == this.attachmentDirection ? this.m_40614_().m_5573_(context) : wallState;
				// Null check only; the game also needs the state to survive there and be
				// unobstructed.
				if (candidate != null) {
					return candidate;
				}
			}
		}
		return null;
	}
}
