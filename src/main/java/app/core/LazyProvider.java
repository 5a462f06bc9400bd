package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by its initializer and kept from then on; the first read from any
 * thread runs the initializer once, as the stdlib's synchronized lazy does.
 */
public final class LazyProvider implements Lazy<Object>, TertiaryItem, WorkScheduler {

    private final Lazy<?> lazy;

    public LazyProvider(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    /** Same as {@link #getValue}. */
    public Object get() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
