/*
 * Reads Dispatchers.getMain once, at class initialisation, and shares that one dispatcher through
 * a static field.
 */
package app.core;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

// The main-thread dispatcher.
public final class MainDispatcherHolder {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherHolder() {
    }
}
