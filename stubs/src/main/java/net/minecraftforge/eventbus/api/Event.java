// Stand-in for Forge's net.minecraftforge.eventbus.api.Event: the cancellation flag.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	public Event() {
	}

	public boolean isCancelable() {
		for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			if (c.isAnnotationPresent(Cancelable.class)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (cancel && !isCancelable()) {
			throw new UnsupportedOperationException("Attempted to cancel a non-cancelable event " + getClass().getName());
		}
		this.canceled = cancel;
	}
}
