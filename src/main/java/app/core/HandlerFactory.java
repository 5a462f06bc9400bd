package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates handlers for a given looper.
 */
public abstract class HandlerFactory {
    /**
     * Uses Handler.createAsync, so the handler's messages are bound to the given
     * looper.
     */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
