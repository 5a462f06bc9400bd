/*
 * Entry point for opening SettingsActivity that builds an explicit intent for it and leaves
 * starting the activity and any animation to IntentLauncher, passing the view along.
 */
package core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.IntentLauncher;
import dralalio.launcher.settings.SettingsActivity;

/** Companion of the settings screen. */
public final class SettingsActivityCompanion {
    /** Opens the settings screen, scaled up from the view that was tapped when there is one. */
    public final void start(Context context, View view) {
        IntentLauncher.launch(new Intent(context, SettingsActivity.class), context, view);
    }
}
