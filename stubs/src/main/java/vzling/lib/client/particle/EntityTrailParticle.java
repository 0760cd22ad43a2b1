// Stand-in for the vzling library's vzling.lib.client.particle.EntityTrailParticle: the options of a trail that follows an entity.
package vzling.lib.client.particle;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

import vzling.lib.init.ParticleInit;

public class EntityTrailParticle {

	public record ColorData(int r, int g, int b, int entityId) implements ParticleOptions {
		@Override
		public ParticleType<?> m_6012_() {
			return ParticleInit.ENTITY_TRAIL.get();
		}
	}
}
