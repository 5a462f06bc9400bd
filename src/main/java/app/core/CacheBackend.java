/*
 * Sends every block it receives to the IO dispatcher with the same context, so work dispatched
 * here runs on IO threads.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

// Dispatcher the image disk cache does its file work on: the IO pool.
public final class CacheBackend extends CoroutineDispatcher {
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
