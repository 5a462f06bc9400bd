/*
 * Gives each thread its own TypedValue slot; get returns null until that thread sets one.
 */
package app.core;

import android.util.TypedValue;

/** Per-thread scratch value for resource lookups. */
public final class ResourcesHelper {
    public static final ThreadLocal<TypedValue> threadLocal = new ThreadLocal<>();

    private ResourcesHelper() {
    }
}
