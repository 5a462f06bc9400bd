/*
 * A settings fragment that only stores the collaborators its pages use; the superclass gets the
 * activity, the request and a fixed third argument of 0.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;

// Settings fragment of the look screen, keeping the dependencies of its pages.
public final class LookFragment extends ScreenFragment {
    public final SharedPreferences preferences;
    /**
     * hostComponent, displaySettings and styleSettings are typed Object, so code using them must
     * cast, and a wrong type fails only at that cast.
     */
    public final Object hostComponent;
    public final AppUsageInfo usageInfo;
    public final Object displaySettings;
    public final SummaryProvider summaryProvider;
    public final Object styleSettings;
    public final IconCache iconCache;

    public LookFragment(SettingsActivity activity, ScreenRequest request, SharedPreferences preferences, Object hostComponent,
            AppUsageInfo usageInfo, Object displaySettings, SummaryProvider summaryProvider, Object styleSettings, IconCache iconCache) {
        super(activity, request, 0);
        this.preferences = preferences;
        this.hostComponent = hostComponent;
        this.usageInfo = usageInfo;
        this.displaySettings = displaySettings;
        this.summaryProvider = summaryProvider;
        this.styleSettings = styleSettings;
        this.iconCache = iconCache;
    }
}
