// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: no paths, it moves straight toward its goal.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	@Nullable
	private Vec3 targetPos;
	@Nullable
	private Entity targetEntity;
	protected double f_26497_;
	private boolean canFloat;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.targetEntity = null;
		this.targetPos = new Vec3(x, y, z);
		this.f_26497_ = speed;
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		this.targetEntity = entity;
		this.targetPos = null;
		this.f_26497_ = speed;
		return true;
	}

	@Nullable
	private Vec3 goal() {
		if (targetEntity != null) {
			return targetEntity.m_213877_() ? null : targetEntity.m_20182_();
		}
		return targetPos;
	}

	/**
	 * In this stub done means no goal or within one block horizontally, height ignored; Minecraft
	 * instead reports whether the current path is missing or finished.
	 */
	public boolean m_26571_() {
		Vec3 goal = goal();
		if (goal == null) {
			return true;
		}
		double dx = goal.f_82479_ - f_26494_.m_20185_();
		double dz = goal.f_82481_ - f_26494_.m_20189_();
		return dx * dx + dz * dz < 1.0D;
	}

	public void m_26573_() {
		this.targetPos = null;
		this.targetEntity = null;
	}

	public void m_7638_() {
		Vec3 goal = goal();
		if (goal == null) {
			return;
		}
		if (this.m_26571_()) {
			this.m_26573_();
			return;
		}
		f_26494_.m_21566_().m_6849_(goal.f_82479_, goal.f_82480_, goal.f_82481_, f_26497_);
	}

	public void m_7008_(boolean canFloat) {
		this.canFloat = canFloat;
	}
}
