// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (host): a player on the server; creative follows its instabuild ability.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer f_8924_;
	public ServerGamePacketListenerImpl f_8906_;
	public final java.util.List<ServerBossEvent> bossBars = new java.util.ArrayList<>();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, new net.minecraft.core.BlockPos(0, 0, 0), 0.0F, profile);
		this.f_8924_ = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
	}

	@Override
	public MinecraftServer m_20194_() {
		return f_8924_;
	}

	public ServerLevel m_284548_() {
		return (ServerLevel) this.m_9236_();
	}

	@Override
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
		ServerLevel from = m_284548_();
		Entity moved = super.changeDimension(destination, teleporter);
		if (moved != null) {
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), destination.m_46472_()));
		}
		return moved;
	}

	@Override
	public boolean m_5833_() {
		// Always false here; Minecraft reports spectator from the player's game mode.
		return false;
	}

	@Override
	public boolean m_7500_() {
		return this.m_150110_().f_35937_;
	}
}
