/*
 * Holds the Context passed in as activity; nothing here checks that it is an Activity.
 */
package app.core;

import android.content.Context;

/** A settings screen of the launcher, with the activity it is shown in. */
public class LauncherScreen {
    public final Context activity;

    public LauncherScreen(Context activity) {
        this.activity = activity;
    }
}
