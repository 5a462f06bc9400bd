/*
 * Binder interface for broadcasting invalidations, with a descriptor string built at class load by
 * turning each '$' into '.'.
 */
package app.core;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(InvalidationObserver invalidation, int i);
}
