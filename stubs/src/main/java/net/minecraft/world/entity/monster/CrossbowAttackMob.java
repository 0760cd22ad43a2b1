// Stand-in for Minecraft's net.minecraft.world.entity.monster.CrossbowAttackMob: a mob that fires crossbows.
package net.minecraft.world.entity.monster;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;

public interface CrossbowAttackMob {
	@Nullable
	LivingEntity m_5448_();

	void m_5811_(LivingEntity target, ItemStack crossbow, Projectile projectile, float angle);
}
