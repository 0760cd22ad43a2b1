// Stand-in for the vzling library's mod class: registers the library's particles and sounds.
package vzling.lib;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import vzling.lib.init.ParticleInit;
import vzling.lib.init.SoundEventInit;

@Mod(VzlingLib.MOD_ID)
public class VzlingLib {
	public static final String MOD_ID = "vzling";

	public VzlingLib(FMLJavaModLoadingContext context) {
		IEventBus modBus = context.getModEventBus();
		ParticleInit.PARTICLES.register(modBus);
		SoundEventInit.SOUNDS.register(modBus);
	}
}
