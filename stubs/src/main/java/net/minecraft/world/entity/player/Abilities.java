// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: a player's ability flags.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35935_;
	public boolean f_35937_;

	/**
	 * Only three flags here; Minecraft also saves flight and build permissions and speeds.
	 */
	public void m_35945_(CompoundTag tag) {
		CompoundTag a = new CompoundTag();
		a.m_128379_("invulnerable", f_35934_);
		a.m_128379_("flying", f_35935_);
		a.m_128379_("instabuild", f_35937_);
		tag.m_128365_("abilities", a);
	}

	public void m_35950_(CompoundTag tag) {
		if (tag.m_128441_("abilities")) {
			CompoundTag a = tag.m_128469_("abilities");
			f_35934_ = a.m_128471_("invulnerable");
			f_35935_ = a.m_128471_("flying");
			f_35937_ = a.m_128471_("instabuild");
		}
	}
}
