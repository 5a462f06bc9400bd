package app.core;

import android.content.Context;

/**
 * Shortcut action whose icon load goes through the shared loader.
 */
public final class ContextLoader extends DatabaseShortcutItem {
    @Override
    public final Object fetchIcon(Context context, boolean z, Continuation continuation) {
        // The second argument is always false here; only the caller's flag varies.
        return LoaderSupport.fetchIcon(this, false, z, continuation);
    }

    public ContextLoader(ShortcutSpec shortcutSpec, RetryPolicy retryPolicy, Reporter reporter, RequestHandler requestHandler) {
        super(shortcutSpec, retryPolicy, reporter, requestHandler);
    }
}
