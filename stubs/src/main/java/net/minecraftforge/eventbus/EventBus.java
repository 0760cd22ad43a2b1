// Stand-in for Forge's net.minecraftforge.eventbus.EventBus: listeners by event type, priorities, cancellation.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to class ([^\\s(]+)");

	private final List<Listener> listeners = new ArrayList<>();
	private long nextOrder;

	private record Listener(Class<?> eventType, Type genericFilter, EventPriority priority, boolean receiveCancelled,
							Consumer<Event> action, long order) {
		boolean accepts(Event event) {
			if (!eventType.isInstance(event)) {
				return false;
			}
			return genericFilter == null || (event instanceof GenericEvent<?> generic && genericFilter.equals(generic.getGenericType()));
		}
	}

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class<?>;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method method : type.getMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || Modifier.isStatic(method.getModifiers()) != statics) {
				continue;
			}
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event");
			}
			Type filter = null;
			if (GenericEvent.class.isAssignableFrom(params[0])
					&& method.getGenericParameterTypes()[0] instanceof ParameterizedType parameterized) {
				Type arg = parameterized.getActualTypeArguments()[0];
				if (arg instanceof ParameterizedType p) {
					arg = p.getRawType();
				}
				if (arg instanceof Class<?>) {
					filter = arg;
				}
			}
			method.setAccessible(true);
			Object receiver = statics ? null : target;
			add(params[0], filter, annotation.priority(), annotation.receiveCanceled(), event -> {
				try {
					method.invoke(receiver, event);
				} catch (java.lang.reflect.InvocationTargetException e) {
					Throwable cause = e.getCause();
					if (cause instanceof RuntimeException r) throw r;
					if (cause instanceof Error err) throw err;
					throw new RuntimeException(cause);
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		addListener(EventPriority.NORMAL, consumer);
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
		// A GenericEvent type given here gets no filter and so hears every generic type, whereas
		// Forge rejects generic events outside addGenericListener.
		add(resolveEventType(consumer), null, priority, false, cast(consumer));
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		add(eventType, null, priority, receiveCancelled, cast(consumer));
	}

	@Override
	public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericClassFilter, Consumer<T> consumer) {
		add(resolveEventType(consumer), genericClassFilter, EventPriority.NORMAL, false, cast(consumer));
	}

	@Override
	public boolean post(Event event) {
		List<Listener> matching = new ArrayList<>();
		synchronized (listeners) {
			for (Listener listener : listeners) {
				if (listener.accepts(event)) {
					matching.add(listener);
				}
			}
		}
		matching.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
		for (Listener listener : matching) {
			if (event.isCanceled() && !listener.receiveCancelled()) {
				continue;
			}
			listener.action().accept(event);
		}
		return event.isCanceled();
	}

	private void add(Class<?> eventType, Type filter, EventPriority priority, boolean receiveCancelled, Consumer<Event> action) {
		synchronized (listeners) {
			listeners.add(new Listener(eventType, filter, priority, receiveCancelled, action, nextOrder++));
		}
	}

	@SuppressWarnings("unchecked")
	private static Consumer<Event> cast(Consumer<?> consumer) {
		return (Consumer<Event>) consumer;
	}

	static Class<?> resolveEventType(Consumer<?> consumer) {
		for (Type t : consumer.getClass().getGenericInterfaces()) {
			if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class) {
				Type arg = p.getActualTypeArguments()[0];
				if (arg instanceof ParameterizedType pa) arg = pa.getRawType();
				if (arg instanceof Class<?> c && Event.class.isAssignableFrom(c)) return c;
			}
		}
		// Unlike Forge, which reads a lambda's type without running it, this calls the consumer
		// once with a Probe: a lambda casts its argument before its body runs, so the
		// ClassCastException message names the event class, but a consumer that takes any object
		// runs its body with the Probe and then fails below.
		try {
			@SuppressWarnings("unchecked")
			Consumer<Object> raw = (Consumer<Object>) consumer;
			raw.accept(new Probe());
		} catch (ClassCastException e) {
			StackTraceElement[] trace = e.getStackTrace();
			Matcher m = CAST_TARGET.matcher(String.valueOf(e.getMessage()));
			if (trace.length > 0 && trace[0].getClassName().equals(EventBus.class.getName()) && m.find()) {
				ClassLoader loader = consumer.getClass().getClassLoader();
				try {
					Class<?> type = Class.forName(m.group(1), false, loader != null ? loader : ClassLoader.getSystemClassLoader());
					if (Event.class.isAssignableFrom(type)) {
						return type;
					}
				} catch (ClassNotFoundException ignored) {
				}
			}
		}
		throw new IllegalArgumentException("Cannot tell the event type of listener " + consumer
				+ "; use addListener(priority, receiveCancelled, eventType, consumer)");
	}

	private static final class Probe {
	}
}
