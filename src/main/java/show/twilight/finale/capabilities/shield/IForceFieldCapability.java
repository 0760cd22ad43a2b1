package show.twilight.finale.capabilities.shield;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Force fields around a living entity. Fields left are the temporary plus the permanent ones and
 * never exceed the maximum; each field stops one hit. Ticks are the entity's tickCount, and -100
 * or lower means "never".
 */
public interface IForceFieldCapability extends INBTSerializable<CompoundTag> {

	/**
	 * Runs every tick on both sides; temporary fields vanish when their timer runs out.
	 */
	void update();

	/**
	 * The temporary plus the permanent fields, from 0 up to getMaxFields().
	 */
	int getFieldsLeft();

	int getMaxFields();

	/**
	 * A negative value counts as 0; fields above the new maximum are dropped, temporary ones
	 * first.
	 */
	void setMaxFields(int maxFields);

	int getTemporaryFields();

	int getPermanentFields();

	/**
	 * Sets the fields left to the given count, at most the maximum. Fields taken away break,
	 * temporary ones first; fields added are temporary (with a fresh timer) or permanent.
	 */
	void setFields(int fields, boolean temporary);

	/**
	 * Fills the permanent fields up to the maximum.
	 */
	void replenishFields();

	/**
	 * One field breaks, a temporary one first.
	 */
	void breakField();

	/**
	 * The field shakes without breaking.
	 */
	void triggerShake();

	/**
	 * The entity's tickCount at the last break; -100 or lower means no break yet.
	 */
	int getLastBreakTick();

	int getLastShakeTick();
}
