/*
 * Hooks the launcher application's trim and low-memory callbacks and has every registered cache
 * invalidator clear its caches under memory pressure. Any context that is not the launcher
 * application is reported through the failure helper instead, and nothing is registered.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import dralalio.launcher.core.LauncherApplication;

public final class MemoryManagerImpl extends DispatcherOwner implements Dispatcher, ProfileSource, ComponentCallbacks2 {
    public final MemoryCache memoryCache = new MemoryCache();
    /** Caches dropped when the system reports that memory runs low. */
    public final ListenerList<CacheInvalidator> listeners = resultListener;

    public MemoryManagerImpl(Context context) {
        if (context instanceof LauncherApplication) {
            LauncherApplication application = (LauncherApplication) context;
            // The application keeps a reference to this manager before callbacks start arriving.
            application.memoryManager = this;
            application.registerComponentCallbacks(this);
        } else {
            CoroutineBuilders.fail(new IllegalArgumentException(new StringBuilder("Context ").append(context).append(" is not LauncherApplication - can't do memory management").toString()));

        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Levels at running-low or above, such as UI hidden, background or complete, act like
        // onLowMemory; running-moderate and lower are ignored.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            onLowMemory();
        }
    }

    @Override
    public void onLowMemory() {
        for (CacheInvalidator cache : listeners.items) {
            cache.clearCaches();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
