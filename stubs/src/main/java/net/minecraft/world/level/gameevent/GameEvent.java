// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: a named vibration event.
package net.minecraft.world.level.gameevent;

public class GameEvent {
	public static final GameEvent BLOCK_CHANGE = new GameEvent("block_change");
	public static final GameEvent f_157810_ = new GameEvent("entity_place");
	public static final GameEvent f_238175_ = new GameEvent("teleport");

	private final String name;

	/**
	 * Minecraft's GameEvent also takes a notification radius; this one has none.
	 */
	public GameEvent(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "GameEvent{" + name + "}";
	}
}
