/*
 * Extends the shared settings page with the activity and tracker, and adds the wallpaper presenter
 * as a final field.
 */
package app.core;

import android.app.Activity;

/**
 * The theme settings page, which also holds the presenter of the wallpaper color options.
 */
public final class ThemeSettingsPage extends SettingsPage {
    public final WallpaperPresenter presenter;

    public ThemeSettingsPage(Activity activity, AnalyticsTracker tracker, WallpaperPresenter presenter) {
        super(activity, tracker);
        this.presenter = presenter;
    }
}
