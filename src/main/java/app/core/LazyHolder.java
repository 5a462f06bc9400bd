/*
 * Each Lazy runs its ServiceProviderFactory on first access in the default synchronized mode, so
 * concurrent first readers share a single load. The two factories differ only in the argument they
 * are given.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The image loader's components found through the service loader, each list loaded once on first
 * use.
 */
public final class LazyHolder {

    public static final LazyHolder INSTANCE = new LazyHolder();

    /** Components that fetch image data (the primary registrations). */
    public static final Lazy primaryComponents = LazyKt.lazy(new ServiceProviderFactory(14));

    /** Components that decode image data (the secondary registrations). */
    public static final Lazy secondaryComponents = LazyKt.lazy(new ServiceProviderFactory(15));

    private LazyHolder() {
    }
}
