// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket: an entity's id and
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
	private final int id;
	private final int xa;
	private final int ya;
	private final int za;

	public ClientboundSetEntityMotionPacket(Entity entity) {
		Vec3 motion = entity.m_20184_();
		this.id = entity.m_19879_();
		this.xa = (int) (Mth.m_14008_(motion.f_82479_, -3.9D, 3.9D) * 8000.0D);
		this.ya = (int) (Mth.m_14008_(motion.f_82480_, -3.9D, 3.9D) * 8000.0D);
		this.za = (int) (Mth.m_14008_(motion.f_82481_, -3.9D, 3.9D) * 8000.0D);
	}

	public int m_133192_() { return id; }

	public int m_133195_() { return xa; }

	public int m_133196_() { return ya; }

	public int m_133197_() { return za; }
}
