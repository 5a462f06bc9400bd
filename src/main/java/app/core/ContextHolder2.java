/*
 * Holds one context reference, fixed at construction, and adds no methods of its own.
 */
package app.core;

import android.content.Context;

/** Holds the application context for components that only need system services from it. */
public final class ContextHolder2 implements LauncherErrorDialogKt {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
