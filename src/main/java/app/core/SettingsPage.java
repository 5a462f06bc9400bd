/*
 * activity and tracker are final and fixed at construction. viewModel is a mutable, untyped slot
 * that stays null until something assigns it.
 */
package app.core;

import android.app.Activity;

/**
 * A settings page: the activity it is shown in and the tracker its row clicks are logged to.
 */
public class SettingsPage {
    public final Activity activity;
    public final AnalyticsTracker tracker;

    public SettingsPage(Activity activity, AnalyticsTracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }
    public Object viewModel;
}
