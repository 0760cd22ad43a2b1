// Stand-in for the vzling library's vzling.lib.init.ParticleInit: the library's particle types, registered under vzling.
package vzling.lib.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vzling.lib.VzlingLib;
import vzling.lib.client.particle.EntityTrailParticle;

public class ParticleInit {
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, VzlingLib.MOD_ID);

	public static final RegistryObject<SimpleParticleType> DUCK = PARTICLES.register("duck", () -> new SimpleParticleType(false));
	public static final RegistryObject<ParticleType<EntityTrailParticle.ColorData>> ENTITY_TRAIL = PARTICLES.register("entity_trail", () -> new ParticleType<EntityTrailParticle.ColorData>(false) {});
}
