// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.Structure: a kind of structure a start belongs to.
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
	protected Structure() {
	}
}
