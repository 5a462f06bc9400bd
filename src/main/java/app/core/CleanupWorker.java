/*
 * Bundles four final values that are set once at construction. A static helper turns a kotlin.Lazy
 * into its value and passes anything else through unchanged.
 */
package app.core;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

/** Clears the app's scheduled work: its context, work database and the work it was started for. */
public final class CleanupWorker {
    public final Context context;
    public final WorkDatabase database;
    public final String tag;
    public final String workSpecId;

    public CleanupWorker(Context context, WorkDatabase database, String tag, String workSpecId) {
        this.context = context;
        this.database = database;
        this.tag = tag;
        this.workSpecId = workSpecId;
    }

    /** The value behind a lazily made target. */
    public static Object resolve(Object target) {
        // getValue runs the Lazy's initializer on first use; a null target is not a Lazy, so it
        // comes back as null.
        return target instanceof kotlin.Lazy ? ((kotlin.Lazy) target).getValue() : target;
    }
}
