/*
 * Holds the shared IO coroutine dispatcher for background work; the class itself cannot be
 * instantiated.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Dispatchers background work runs on. */
public final class WorkDispatchers {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    private WorkDispatchers() {
    }
}
