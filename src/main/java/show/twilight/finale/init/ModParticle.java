/*
 * Registers one particle type through a deferred register and, on the client mod bus, attaches a
 * sprite-set factory to it. registerFactories calls get() on the registry object, so it relies on
 * the deferred register having already run when the provider event fires.
 */
package show.twilight.finale.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import show.twilight.finale.client.particle.AnnihilateHandParticle;

@Mod.EventBusSubscriber(modid="twilightforest_finale", bus=Mod.EventBusSubscriber.Bus.MOD, value= Dist.CLIENT)
public class ModParticle {

	public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "twilightforest_finale");

	public static final RegistryObject<SimpleParticleType> ANNIHILATE_HAND = PARTICLE_TYPES.register("annihilate_hand", () -> new SimpleParticleType(false));
	
    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerFactories(RegisterParticleProvidersEvent event) {
    	// registerSpriteSet gives the factory the sprite set loaded for this particle type, so
    	// each particle created by the factory can take its textures from that set.
    	event.registerSpriteSet(ANNIHILATE_HAND.get(), AnnihilateHandParticle.Factory::new);
    }
}
