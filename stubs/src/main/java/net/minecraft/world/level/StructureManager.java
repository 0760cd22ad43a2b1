// Stand-in for Minecraft's net.minecraft.world.level.StructureManager: the structure view handed to pieces while they generate.
package net.minecraft.world.level;

public class StructureManager {
	private final LevelAccessor level;

	public StructureManager(LevelAccessor level) {
		this.level = level;
	}

	public LevelAccessor level() {
		return level;
	}
}
