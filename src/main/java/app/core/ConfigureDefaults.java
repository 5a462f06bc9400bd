/*
 * Process-wide mutable slots for widget components that need special handling; each one stays null
 * until code assigns it.
 */
package app.core;

import android.content.ComponentName;

// Widget components with special handling; none is set unless a device needs one.
public final class ConfigureDefaults {
    public static ComponentName value;
    public static ComponentName targetProvider;
    public static ComponentName defaultComponent;

    private ConfigureDefaults() {
    }
}
