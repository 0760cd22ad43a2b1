// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer (host): a player as a client sees it, with its skin and skin model.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	/**
	 * Skin model, skin texture and game mode are plain fields set by callers here; the game reads
	 * them from the player's connection info.
	 */
	public String skinModel = "default";
	public ResourceLocation skinTexture = DefaultPlayerSkin.m_118626_();
	public boolean spectator;
	public boolean creative;

	public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		super(level, new BlockPos(0, 0, 0), 0.0F, profile);
	}

	public String m_108564_() {
		return this.skinModel;
	}

	public ResourceLocation m_108560_() {
		return this.skinTexture;
	}

	@Override
	public boolean m_5833_() {
		return this.spectator;
	}

	@Override
	public boolean m_7500_() {
		return this.creative;
	}
}
