// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional: a value resolved on first use, or nothing.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

	private final NonNullSupplier<T> supplier;
	private T resolved;

	private LazyOptional(NonNullSupplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(NonNullSupplier<T> instanceSupplier) {
		return instanceSupplier == null ? empty() : new LazyOptional<>(instanceSupplier);
	}

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() {
		return (LazyOptional<T>) EMPTY;
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	private T getValue() {
		if (supplier == null) {
			return null;
		}
		// Unlocked here; Forge resolves under a lock.
		if (resolved == null) {
			resolved = supplier.get();
			if (resolved == null) {
				throw new IllegalStateException("Supplier of LazyOptional gave null");
			}
		}
		return resolved;
	}

	public boolean isPresent() {
		// Forge also returns false after invalidation, which this stub lacks.
		return supplier != null;
	}

	public void ifPresent(NonNullConsumer<? super T> consumer) {
		T value = getValue();
		if (value != null) {
			consumer.accept(value);
		}
	}
}
