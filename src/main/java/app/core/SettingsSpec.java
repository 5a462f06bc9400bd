/*
 * Holds a content uri and the column names to read from it, both set once at construction.
 */
package app.core;

import android.net.Uri;

// Which settings to read: the provider uri and its columns.
public final class SettingsSpec {
    public final Uri uri;
    public final String[] columns;

    public SettingsSpec(Uri uri, String[] columns) {
        this.uri = uri;
        this.columns = columns;
    }
}
