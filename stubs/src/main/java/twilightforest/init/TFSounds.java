// Stand-in for Twilight Forest's twilightforest.init.TFSounds: the sound events the mod plays, registered under twilightforest.
package twilightforest.init;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TwilightForestMod;

public class TFSounds {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TwilightForestMod.ID);

	public static final RegistryObject<SoundEvent> BLOCK_ANNIHILATED = sound("block.annihilated");
	public static final RegistryObject<SoundEvent> CHARM_LIFE = sound("item.charm.life");
	public static final RegistryObject<SoundEvent> LICH_SHOOT = sound("entity.lich.shoot");
	public static final RegistryObject<SoundEvent> LICH_TELEPORT = sound("entity.lich.teleport");
	public static final RegistryObject<SoundEvent> LOYAL_ZOMBIE_SUMMON = sound("entity.loyal_zombie.summon");
	public static final RegistryObject<SoundEvent> WRAITH_AMBIENT = sound("entity.wraith.ambient");
	public static final RegistryObject<SoundEvent> WRAITH_HURT = sound("entity.wraith.hurt");
	public static final RegistryObject<SoundEvent> WRAITH_DEATH = sound("entity.wraith.death");

	private static RegistryObject<SoundEvent> sound(String name) {
		return SOUNDS.register(name, () -> SoundEvent.m_262824_(TwilightForestMod.prefix(name)));
	}
}
