package show.twilight.finale.capabilities.shield;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;

import show.twilight.finale.network.TFNetworkHandler;
import show.twilight.finale.network.UpdateForceFieldPacket;

/**
 * The force fields of one living entity. UpdateForceFieldPacket writes the int fields below by
 * name, so they keep these names and types.
 */
public class ForceFieldHandler implements IForceFieldCapability {

	/**
	 * Maximum for an entity nothing has configured; the high priest sets its own 6.
	 */
	public static final int DEFAULT_MAX_FIELDS = 5;
	/**
	 * Ticks temporary fields last; the client is told the same 240 whenever it gets some.
	 */
	public static final int TEMPORARY_DURATION = 240;
	/**
	 * Not saved: after a reload both the break tick and the shake tick start at NEVER again.
	 */
	private static final int NEVER = -100;

	private final LivingEntity entity;

	private int maxFields = DEFAULT_MAX_FIELDS;
	private int temporaryFields;
	private int permanentFields;
	private int timer;
	private int lastBreakTick = NEVER;
	private int lastShakeTick = NEVER;

	public ForceFieldHandler(LivingEntity entity) {
		this.entity = entity;
	}

	@Override
	public void update() {
		if (temporaryFields > 0) {
			// The timer counts down only while temporary fields exist; otherwise it is left alone.
			timer--;
			// Using <= 0 also clears temporary fields that were loaded with a timer of 0, one tick
			// after loading.
			if (timer <= 0) {
				// The temporary fields fade out rather than break, so no break tick is set.
				temporaryFields = 0;
				timer = 0;
				sync();
			}
		}
	}

	@Override
	public int getFieldsLeft() {
		return temporaryFields + permanentFields;
	}

	@Override
	public int getMaxFields() {
		return maxFields;
	}

	@Override
	public void setMaxFields(int maxFields) {
		// A negative value is clamped to 0 before the comparison, so setting -3 when the maximum
		// is already 0 sends nothing.
		if (this.maxFields == Math.max(0, maxFields)) {
			return;
		}
		this.maxFields = Math.max(0, maxFields);
		// Fields above the new maximum are dropped, temporary ones first.
		int excess = getFieldsLeft() - this.maxFields;
		if (excess > 0) {
			// Unlike setFields, shrinking the maximum does not record a break tick.
			removeFields(excess);
		}
		sync();
	}

	@Override
	public int getTemporaryFields() {
		return temporaryFields;
	}

	@Override
	public int getPermanentFields() {
		return permanentFields;
	}

	@Override
	public void setFields(int fields, boolean temporary) {
		// Clamped to 0..maxFields; for example, with a maximum of 5, asking for 9 gives 5.
		int target = Math.max(0, Math.min(fields, maxFields));
		int current = getFieldsLeft();
		if (target < current) {
			removeFields(current - target);
			// Any drop, however many fields it takes, counts as one break at the current tick.
			lastBreakTick = entity.f_19797_;
		} else if (target > current) {
			if (temporary) {
				// Only the gap is added as temporary: with 2 permanent fields and a target of 5, 3
				// are added, and the one shared timer restarts for every temporary field.
				temporaryFields += target - current;
				timer = TEMPORARY_DURATION;
			} else {
				permanentFields += target - current;
			}
		} else {
			// An equal count changes nothing and sends no packet, even when temporary is asked
			// for.
			return;
		}
		sync();
	}

	@Override
	public void replenishFields() {
		// Worked example: a maximum of 5 with 2 temporary fields gives 3 permanent ones. The
		// packet is sent even if nothing changed.
		permanentFields = Math.max(0, maxFields - temporaryFields);
		sync();
	}

	@Override
	public void breakField() {
		if (getFieldsLeft() <= 0) {
			return;
		}
		removeFields(1);
		lastBreakTick = entity.f_19797_;
		sync();
	}

	@Override
	public void triggerShake() {
		lastShakeTick = entity.f_19797_;
		sync();
	}

	@Override
	public int getLastBreakTick() {
		return lastBreakTick;
	}

	@Override
	public int getLastShakeTick() {
		return lastShakeTick;
	}

	/**
	 * Takes fields away, temporary ones first.
	 */
	private void removeFields(int count) {
		int fromTemporary = Math.min(count, temporaryFields);
		temporaryFields -= fromTemporary;
		// Clamped at 0 so a count larger than all fields empties both kinds instead of going
		// negative.
		permanentFields = Math.max(0, permanentFields - (count - fromTemporary));
		// With no temporary fields left the countdown is cleared, so no stale timer remains.
		if (temporaryFields == 0) {
			timer = 0;
		}
	}

	/**
	 * On the server, tells the entity itself (when it is a player) and every player tracking it.
	 * The packet marks a break or shake only when it is built in the tick it happened, which is
	 * now.
	 */
	private void sync() {
		// Client-side changes and entities without a level are never sent.
		if (entity.m_9236_() == null || entity.m_9236_().m_5776_()) {
			return;
		}
		TFNetworkHandler.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new UpdateForceFieldPacket(entity, this));
	}

	@Override
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("MaxFields", maxFields);
		tag.m_128405_("TemporaryFields", temporaryFields);
		tag.m_128405_("PermanentFields", permanentFields);
		// The break and shake ticks are not written.
		tag.m_128405_("Timer", timer);
		return tag;
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		// A missing MaxFields falls back to the default; the other keys are read without a
		// presence check. Loading sends no packet.
		maxFields = nbt.m_128441_("MaxFields") ? nbt.m_128451_("MaxFields") : DEFAULT_MAX_FIELDS;
		temporaryFields = nbt.m_128451_("TemporaryFields");
		permanentFields = nbt.m_128451_("PermanentFields");
		timer = nbt.m_128451_("Timer");
	}
}
