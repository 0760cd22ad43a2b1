// Stand-in for Minecraft's net.minecraft.world.entity.NeutralMob: marks mobs that only fight when angered.
package net.minecraft.world.entity;

public interface NeutralMob {
}
