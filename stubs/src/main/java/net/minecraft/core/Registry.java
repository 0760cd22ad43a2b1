// Stand-in for Minecraft's net.minecraft.core.Registry: a named registry of values (only the type is needed here).
package net.minecraft.core;

public interface Registry<T> {
}
