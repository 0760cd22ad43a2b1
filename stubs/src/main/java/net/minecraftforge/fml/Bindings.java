// Stand-in for Forge's net.minecraftforge.fml.Bindings: hands out the game (Forge) event bus.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public class Bindings {
	public static Supplier<IEventBus> getForgeBus() {
		return () -> MinecraftForge.EVENT_BUS;
	}
}
