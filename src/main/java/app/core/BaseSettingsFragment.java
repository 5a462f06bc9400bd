/*
 * Holds activity and tracker in mutable fields that stay null until something assigns them.
 */
package app.core;

import android.app.Activity;

// A settings page with its activity and the tracker its clicks are logged to.
public abstract class BaseSettingsFragment {
    public Activity activity;
    public AnalyticsTracker tracker;
}
