// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: access to a level's registries (only passed around here).
package net.minecraft.core;

public interface RegistryAccess {
}
