// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: only the vanilla blocks the mod names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().replaceable().noCollission().m_222994_().air());
	public static final Block f_50050_ = new Block(BlockBehaviour.Properties.m_284310_());
}
