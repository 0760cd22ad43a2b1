/*
 * Client-only textured particle that stays put, draws untinted at full brightness and is removed
 * after two ticks. The Factory record creates each one at 0.75 scale and gives it a sprite from
 * its sprite set.
 */
package show.twilight.finale.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AnnihilateHandParticle extends TextureSheetParticle {
	public AnnihilateHandParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float scale) {
		super(level, x, y, z, 0.0D, 0.0D, 0.0D);

		this.f_107215_ = 0;
		this.f_107216_ = 0;
		this.f_107217_ = 0;

		this.f_107227_ = 1f;
		this.f_107228_ = 1f;
		this.f_107229_ = 1f;

		// The default size is scaled by 0.75 and then by scale, so the factory's 0.75 yields
		// 0.5625 of the default.
		this.f_107663_ *= 0.75F;
		this.f_107663_ = this.f_107663_ * scale;
		this.f_107225_ = 1;
		this.f_107219_ = false;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107430_;
	}

	@Override
	public void m_5989_() {
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		// With the limit at 1, the first tick sees 0 and the second sees 1, so removal happens on
		// the second tick.
		if (this.f_107224_++ >= this.f_107225_) {
			this.m_107274_();
		}

	}

	@Override
	public int m_6355_(float partialTick) {
		// Puts 15 in both 4-bit light fields, giving 15728880, maximum brightness whatever the
		// surroundings.
		return 15 << 20 | 15 << 4;
	}

	@OnlyIn(Dist.CLIENT)
	public record Factory(SpriteSet sprite) implements ParticleProvider<SimpleParticleType> {
		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			AnnihilateHandParticle particle = new AnnihilateHandParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, 0.75f);
			particle.m_108335_(this.sprite);
			return particle;
		}
	}
}
