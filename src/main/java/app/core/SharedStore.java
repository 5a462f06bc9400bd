/*
 * Holds static store state and creates one Clock2 per process on demand. getInstance builds it
 * from the application context, not the context the caller passed.
 */
package app.core;

import android.content.Context;

public abstract class SharedStore {
    public static Factory factory = new KindFactory(24);
    public static volatile Store instance;
    public static volatile Clock2 cachedInstance = null;
    /** Entries kept by a store instance; set when the store is created. */
    public StoreCache cache;

    public static Clock2 getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        Clock2 clock2 = cachedInstance;
        if (clock2 != null) {
            return clock2;
        }
        synchronized (Clock2.class) {
            // Checks again under the lock so that two threads passing the first check build only
            // one instance; the volatile field makes the stored object visible to other threads.
            Clock2 clock22 = cachedInstance;
            if (clock22 != null) {
                return clock22;
            }
            Clock2 clock23 = new Clock2(0, new ContextAction(applicationContext, 4));
            cachedInstance = clock23;
            return clock23;
        }
    }
}
