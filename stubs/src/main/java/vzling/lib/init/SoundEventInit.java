// Stand-in for the vzling library's vzling.lib.init.SoundEventInit: the library's sound events, registered under vzling.
package vzling.lib.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vzling.lib.VzlingLib;

public class SoundEventInit {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, VzlingLib.MOD_ID);

	public static final RegistryObject<SoundEvent> DUCK = SOUNDS.register("duck", () -> SoundEvent.m_262824_(new ResourceLocation(VzlingLib.MOD_ID, "duck")));
}
