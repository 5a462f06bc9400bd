/*
 * Holds the Android context the shared repository is built from.
 */
package app.core;

import android.content.Context;

/** What the shared repository is created from. */
public final class RepositoryConfig {
    public final Context context;

    public RepositoryConfig(Context context) {
        this.context = context;
    }
}
