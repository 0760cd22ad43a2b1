// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod and its runs name, with their ids.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Map<Block, ResourceLocation> IDS = new HashMap<>();
	public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().replaceable().noCollission().m_222994_().air());
	public static final Block f_50050_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50493_ = register("dirt", new Block(BlockBehaviour.Properties.m_284310_()));

	private static Block register(String name, Block block) {
		IDS.put(block, new ResourceLocation(name));
		return block;
	}
}
