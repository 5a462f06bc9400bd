/*
 * Adds nothing to SettingsScreen; it passes the context and analytics object through unchanged.
 */
package app.core;

import android.content.Context;

// The advanced settings screen.
public final class AdvancedSettingsScreen extends SettingsScreen {
    public AdvancedSettingsScreen(Context context, Object analytics) {
        super(context, analytics);
    }
}
