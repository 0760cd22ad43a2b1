// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game's registries the code names.
package net.minecraftforge.registries;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Holds only seven registries, each made empty on first use through RegistryManager.get, while
 * Forge's class exposes many more, such as fluids and enchantments.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = RegistryManager.get(RegistryManager.<SoundEvent>key("sound_event"));
	public static final IForgeRegistry<Block> BLOCKS = RegistryManager.get(RegistryManager.<Block>key("block"));
	public static final IForgeRegistry<Item> ITEMS = RegistryManager.get(RegistryManager.<Item>key("item"));
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = RegistryManager.get(RegistryManager.<MobEffect>key("mob_effect"));
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = RegistryManager.get(RegistryManager.<EntityType<?>>key("entity_type"));
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = RegistryManager.get(RegistryManager.<BlockEntityType<?>>key("block_entity_type"));
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = RegistryManager.get(RegistryManager.<ParticleType<?>>key("particle_type"));
}
