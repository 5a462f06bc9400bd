/*
 * Keeps only the context it was made with and holds no other state.
 */
package app.core;

import android.content.Context;

/** Opens the system date settings from the clock. */
public final class DateSettingsLauncher {
    public final Context host;

    public DateSettingsLauncher(Context host) {
        this.host = host;
    }
}
