// Stand-in for Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: gives a mod its own event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext current;

	private final IEventBus modEventBus;

	public FMLJavaModLoadingContext(IEventBus modEventBus) {
		this.modEventBus = modEventBus;
	}

	public static FMLJavaModLoadingContext get() {
		// Returns whatever setCurrent stored last, or null before any call, for every mod alike;
		// Forge returns the context of the mod being loaded at the time.
		return current;
	}

	public static void setCurrent(FMLJavaModLoadingContext context) {
		current = context;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
