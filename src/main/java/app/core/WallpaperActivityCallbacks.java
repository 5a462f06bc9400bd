/*
 * Runnable that dispatches on a fixed case id. Only id 27 acts, and every other id does nothing.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** Callbacks of the wallpaper screen's image loads; caseId 27 redraws the preview once its picture is in. */
public final class WallpaperActivityCallbacks implements Runnable {
    public final int caseId;
    public final WallpaperCollectionActivity activity;

    public WallpaperActivityCallbacks(int caseId, WallpaperCollectionActivity activity) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (caseId == 27) {
            // The view is touched directly, so the runnable must run on the main thread.
            activity.previewImage.invalidate();
        }
    }
}
