/*
 * Static holder; appContext stays null until the first register call.
 */
package app.core;

import android.content.Context;

/**
 * Keeps the application context that the launcher's activities attach with, for code that runs
 * before it is handed a context of its own.
 */
public final class ContextRegistry {
    public static volatile Context appContext;

    private ContextRegistry() {
    }

    public static void register(Context context) {
        // The application context is kept so that no activity stays referenced; if it is null, the
        // given context is kept instead.
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext != null ? applicationContext : context;
    }
}
