/*
 * Groups a RetryPolicy and a SettingsModel into one holder whose final fields are set by the
 * constructor.
 */
package app.core;

import android.content.Context;

public final class ComponentBundle {
    public final RetryPolicy store;
    public final SettingsModel settings;

    public ComponentBundle(Context context, RetryPolicy store, SettingsModel settings) {
        this.store = store;
        this.settings = settings;
    }
}
