/*
 * Shows settings pages in the activity's root view: the constructor pushes the first request, push
 * replaces the shown page, and dispose walks back through parent links releasing each section.
 */
package app.core;

import android.view.ViewGroup;

import dralalio.launcher.settings.SettingsActivity;

/**
 * Controller of the settings screens shown in a settings activity: shows the page of the current
 * request in the activity's root view and goes back along the requests it was opened from.
 */
public class ScreenFragment {
    public final SettingsActivity activity;
    /** The request whose page is shown now. */
    public ScreenRequest holder;

    /** flags carries the default-argument bits of the callers and selects nothing here. */
    public ScreenFragment(SettingsActivity activity, ScreenRequest request, int flags) {
        this.activity = activity;
        push(request);
    }

    /** Shows the page built for request in place of the current one. */
    public final void push(ScreenRequest request) {
        this.holder = request;
        ViewGroup root = this.activity.rootView;
        // Clearing first keeps exactly one page in the root view at a time.
        root.removeAllViews();
        // The section must be a SettingsSectionBase and the content a PreferenceScreenResult, or
        // these casts throw; the page is built from that section's preferences.
        SettingsSectionBase section = (SettingsSectionBase) request.section;
        root.addView(((PreferenceScreenResult) request.content).createPageView(this.activity, section.sharedPreferences));
    }

    /** Releases the sections of the current request and of those it was opened from. */
    public final void dispose() {
        for (ScreenRequest request = this.holder; request != null; request = request.parent) {
            ((SettingsSectionBase) request.section).release();
        }
    }
}
