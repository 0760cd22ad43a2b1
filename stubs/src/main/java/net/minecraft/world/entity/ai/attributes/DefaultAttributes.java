// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes: vanilla suppliers plus the ones Forge collected.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes {
	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		AttributeSupplier supplier = ForgeHooks.getAttributesView().get(type);
		if (supplier != null) {
			return supplier;
		}
		if (type == EntityType.PLAYER) {
			return Player.m_36340_().m_22265_();
		}
		if (type == EntityType.ARMOR_STAND) {
			return LivingEntity.m_21183_().m_22265_();
		}
		// An unknown type throws here, unlike Minecraft, whose lookup just returns null.
		throw new IllegalStateException("No attributes registered for " + type);
	}
}
