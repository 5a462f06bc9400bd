/*
 * Differs from its parent only in fetchIcon, which hands itself to the executor with the first
 * flag fixed to true and the caller's flag passed on, along with the continuation.
 */
package app.core;

import android.content.Context;

/**
 * Shortcut action whose icon load goes through the shared loader with the profile badge.
 */
public final class AltContextLoader extends DatabaseShortcutItem {
    @Override
    public final Object fetchIcon(Context context, boolean z, kotlin.coroutines.Continuation continuation) {
        return this.executor.fetch(this, true, z, continuation);
    }

    public AltContextLoader(ShortcutEntity shortcutSpec, RetryPolicy retryPolicy, Reporter reporter, RequestHandler requestHandler) {
        super(shortcutSpec, retryPolicy, reporter, requestHandler);
    }
}
