// Stand-in for the vzling library's vzling.lib.util.MiscUtil: tells the client copy of an entity to play an animation.
package vzling.lib.util;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.FMLLoader;

import vzling.lib.animation.VzlingAnimation;
import vzling.lib.entity.BossEntity;

public class MiscUtil {

	public static void sendAnimationPacket(Level level, int type, int entityId, ResourceLocation animationId) {
		Level target = level.f_46443_ ? level : ClientSide.level();
		if (target == null) return;
		Entity entity = target.m_6815_(entityId);
		if (!(entity instanceof BossEntity boss)) return;
		for (VzlingAnimation animation : boss.getAnimations()) {
			if (animation.getId().equals(animationId)) {
				if (type == 0) boss.playAnimation(boss, animation);
				else boss.stopAnimation(boss, animation);
			}
		}
	}

	private static class ClientSide {
		static Level level() {
			if (!FMLLoader.getDist().isClient()) return null;
			Minecraft minecraft = Minecraft.m_91087_();
			return minecraft == null ? null : minecraft.f_91073_;
		}
	}
}
