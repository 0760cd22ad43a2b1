// Stand-in for Minecraft's net.minecraft.client.particle.ParticleEngine (host): particle providers by type, each given the sprites its particle json names.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
	public static final ResourceLocation PARTICLES_ATLAS = new ResourceLocation("minecraft", "textures/atlas/particles.png");
	private static final ResourceLocation MISSING = new ResourceLocation("minecraft", "missingno");
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		// Sprites are read from the classpath json at registration here, each spanning the whole 0
		// to 1 UV range; the game fills the set on resource reload with sprites stitched into the
		// particle atlas.
		MutableSpriteSet sprites = new MutableSpriteSet(loadSprites(ForgeRegistries.PARTICLE_TYPES.getKey(type)));
		this.providers.put(type, registration.create(sprites));
	}

	@Nullable
	public ParticleProvider<?> getProvider(ParticleType<?> type) {
		return this.providers.get(type);
	}

	private static List<TextureAtlasSprite> loadSprites(@Nullable ResourceLocation key) {
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		if (key == null) {
			return sprites;
		}
		String path = "assets/" + key.m_135827_() + "/particles/" + key.m_135815_() + ".json";
		InputStream stream = ParticleEngine.class.getClassLoader().getResourceAsStream(path);
		if (stream == null) {
			return sprites;
		}
		try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
			JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
			if (json.has("textures")) {
				for (JsonElement texture : json.getAsJsonArray("textures")) {
					sprites.add(new TextureAtlasSprite(PARTICLES_ATLAS, new ResourceLocation(texture.getAsString()), 0.0F, 1.0F, 0.0F, 1.0F));
				}
			}
		} catch (java.io.IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
		return sprites;
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	static class MutableSpriteSet implements SpriteSet {
		private final List<TextureAtlasSprite> sprites;

		MutableSpriteSet(List<TextureAtlasSprite> sprites) {
			this.sprites = sprites;
		}

		@Override
		public TextureAtlasSprite m_213979_(RandomSource random) {
			// An empty set gives the missingno sprite here; the game's sprite set picks with
			// nextInt of the size, which throws when there are no sprites.
			if (this.sprites.isEmpty()) {
				return missing();
			}
			return this.sprites.get(random.m_188503_(this.sprites.size()));
		}

		private static TextureAtlasSprite missing() {
			return new TextureAtlasSprite(PARTICLES_ATLAS, MISSING, 0.0F, 1.0F, 0.0F, 1.0F);
		}
	}
}
