/*
 * Creates the single SharedComponents instance the first time componentLazy is read. Kotlin's
 * default lazy is synchronized, so threads racing on that first read share one instance.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

// Components shared app-wide, created on first use.
public final class SharedComponents {
    public static final Lazy<SharedComponents> componentLazy = LazyKt.lazy(SharedComponents::new);
}
