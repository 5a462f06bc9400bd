package app.core;

import android.content.Context;

/**
 * Shortcut action whose icon load goes through the shared loader.
 */
public final class ContextLoader extends DatabaseShortcutItem {
    @Override
    public final Object fetchIcon(Context context, boolean z, kotlin.coroutines.Continuation continuation) {
        // Loads without the profile badge; only the caller's refresh flag varies.
        return this.executor.fetch(this, false, z, continuation);
    }

    public ContextLoader(ShortcutEntity shortcutSpec, RetryPolicy retryPolicy, Reporter reporter, RequestHandler requestHandler) {
        super(shortcutSpec, retryPolicy, reporter, requestHandler);
    }
}
