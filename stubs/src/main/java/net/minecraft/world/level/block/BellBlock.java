// Stand-in for Minecraft's net.minecraft.world.level.block.BellBlock: a bell that rings when struck.
package net.minecraft.world.level.block;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.gameevent.GameEvent;

public class BellBlock extends Block {
	public BellBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	public boolean m_49712_(Level level, BlockPos pos, @Nullable Direction direction) {
		// Always rings and returns true, with direction ignored, where Minecraft rings only when
		// the bell's block entity exists and returns false otherwise.
		level.m_5594_(null, pos, SoundEvents.f_11699_, SoundSource.BLOCKS, 2.0F, 1.0F);
		level.m_142346_(null, GameEvent.BLOCK_CHANGE, pos);
		return true;
	}
}
