package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Makes lazily initialized values with a chosen thread-safety mode.
 */
public final class LazyFactory {

    private LazyFactory() {
    }

    /**
     * A value made by the initializer on first use. The mode is the ordinal of the stdlib's
     * LazyThreadSafetyMode: 0 synchronized, 1 publication (racing threads may each run the
     * initializer, the first result wins), 2 no locking.
     */
    public static Lazy<Object> create(int mode, Function0<?> initializer) {
        // The cast changes only the generic type; the initializer object itself is used unchanged.
        @SuppressWarnings("unchecked")
        Function0<Object> init = (Function0<Object>) initializer;
        // The mode indexes values() directly, so a mode outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException; create(0, f) gives a lazy that holds a lock while f
        // runs.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode], init);
    }
}
