// Stand-in for Minecraft's net.minecraft.client.animation.KeyframeAnimations (host): applies a definition's channels to a model's parts at a time.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public class KeyframeAnimations {

	public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long accumulatedTime, float scale, Vector3f cache) {
		float seconds = accumulatedTime / 1000.0F;
		// The length check keeps a zero-length looping definition from taking a remainder by zero;
		// Minecraft's version takes the remainder whenever looping is set.
		if (definition.looping() && definition.lengthInSeconds() > 0.0F) {
			seconds = seconds % definition.lengthInSeconds();
		}
		for (Map.Entry<String, List<AnimationChannel>> entry : definition.boneAnimations().entrySet()) {
			Optional<ModelPart> part = model.getAnyDescendantWithName(entry.getKey());
			if (part.isEmpty()) {
				continue;
			}
			for (AnimationChannel channel : entry.getValue()) {
				Keyframe[] keyframes = channel.keyframes();
				int current = 0;
				while (current + 1 < keyframes.length && keyframes[current + 1].timestamp() < seconds) {
					current++;
				}
				int next = Math.min(keyframes.length - 1, current + 1);
				float alpha = 0.0F;
				if (next != current) {
					float span = keyframes[next].timestamp() - keyframes[current].timestamp();
					alpha = span <= 0.0F ? 1.0F : Math.max(0.0F, Math.min(1.0F, (seconds - keyframes[current].timestamp()) / span));
				}
				keyframes[next].interpolation().apply(cache, alpha, keyframes, current, next, scale);
				channel.target().apply(part.get(), cache);
			}
		}
	}

	public static Vector3f m_253126_(float x, float y, float z) {
		return new Vector3f(x, -y, z);
	}

	public static Vector3f m_253186_(float x, float y, float z) {
		return new Vector3f(x * ((float) Math.PI / 180F), y * ((float) Math.PI / 180F), z * ((float) Math.PI / 180F));
	}

	public static Vector3f m_253004_(double x, double y, double z) {
		return new Vector3f((float) (x - 1.0D), (float) (y - 1.0D), (float) (z - 1.0D));
	}
}
