// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: an effect with a duration that ticks down and an amplifier.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance implements Comparable<MobEffectInstance> {
	public static final int INFINITE_DURATION = -1;

	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect) {
		this(effect, 0, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_() { return effect; }

	public int m_19557_() { return duration; }

	public int m_19564_() { return amplifier; }

	public boolean m_19571_() { return ambient; }

	public boolean m_19572_() { return visible; }

	public boolean m_19575_() { return showIcon; }

	public boolean m_267633_() { return duration == INFINITE_DURATION; }

	public boolean m_19558_(MobEffectInstance other) {
		if (effect != other.effect) return false;
		boolean changed = false;
		// When a higher amplifier replaces a longer effect, Minecraft keeps the old one as a
		// hidden effect that resumes once the new one ends; this stub drops it.
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && isShorterThan(other)) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
		if (other.visible != visible) { visible = other.visible; changed = true; }
		if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
		return changed;
	}

	private boolean isShorterThan(MobEffectInstance other) {
		return !m_267633_() && (duration < other.duration || other.m_267633_());
	}

	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) {
		if (m_267633_() || duration > 0) {
			// Infinite effects are checked here with duration 1, while Minecraft passes the
			// entity's tick count; this stub never runs onUpdate.
			if (effect.m_6584_(m_267633_() ? 1 : duration, amplifier)) {
				m_19550_(entity);
			}
			if (!m_267633_()) --duration;
		}
		return m_267633_() || duration > 0;
	}

	public void m_19550_(LivingEntity entity) {
		if (m_267633_() || duration > 0) {
			effect.m_6742_(entity, amplifier);
		}
	}

	@Override
	public int compareTo(MobEffectInstance o) {
		if (m_19557_() > 32147 && o.m_19557_() > 32147 || m_19571_() && o.m_19571_()) {
			return Boolean.compare(m_19571_(), o.m_19571_());
		}
		return Integer.compare(m_19557_(), o.m_19557_());
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof MobEffectInstance m && m.effect == effect && m.duration == duration
				&& m.amplifier == amplifier && m.ambient == ambient);
	}

	@Override
	public int hashCode() {
		return ((effect.hashCode() * 31 + duration) * 31 + amplifier) * 31 + (ambient ? 1 : 0);
	}

	@Override
	public String toString() {
		return "MobEffectInstance[" + effect + " x " + (amplifier + 1) + ", duration=" + duration + "]";
	}
}
