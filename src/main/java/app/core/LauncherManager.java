/*
 * Takes any Context, since starting the settings screen needs only startActivity.
 */
package app.core;

import android.content.Context;

/** Opens the system screen where the user picks the default home app. */
public interface LauncherManager {
    void switchLauncher(Context context);
}
