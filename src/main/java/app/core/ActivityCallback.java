/*
 * Runnable that carries an activity, a case number and a value. run acts only for case 11, where
 * it casts the activity to WallpaperCollectionActivity; every other case does nothing.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** A callback run against an activity once a transition is done; caseId picks the action. */
public final class ActivityCallback implements Runnable {
    public final Object activity;
    public final int caseId;
    public final Object value;

    public ActivityCallback(Object activity, int caseId, Object value) {
        this.activity = activity;
        this.caseId = caseId;
        this.value = value;
    }

    @Override
    public void run() {
        if (caseId == 11) {
            // The opened preview shows the full wallpaper, so the bars switch to light icons.
            ((WallpaperCollectionActivity) activity).setDarkStatusBars(true);
        }
    }
}
