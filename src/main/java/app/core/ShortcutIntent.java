/*
 * Wraps one Intent in its own type; the field is final, so the reference cannot be swapped after
 * construction.
 */
package app.core;

import android.content.Intent;

/** The intent of a pinned shortcut, which is started by the shortcut service and not by a job. */
public final class ShortcutIntent {
    public final Intent intent;

    public ShortcutIntent(Intent intent) {
        this.intent = intent;
    }
}
