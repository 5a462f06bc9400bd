/*
 * The root builder, made with no parent and the fixed key KEY_SCREEN_ROOT. It keeps the context
 * its section screens are built with.
 */
package app.core;

import android.content.Context;

/**
 * The root screen builder of the settings activity: the parent of every section's screen.
 */
public final class SettingsScope extends PreferenceScreenBuilder {
    public final Context context;

    public SettingsScope(Context context) {
        super(null, "KEY_SCREEN_ROOT");
        this.context = context;
    }
}
