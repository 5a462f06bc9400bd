/*
 * A plain holder of seven final references, filled once by the constructor. Three of them are
 * typed only as Object, so whoever reads them must cast them before use.
 */
package app.core;

import android.content.SharedPreferences;

// The dependencies the look screen hands on to its fragment.
public final class SettingsBundle {
    public final SharedPreferences preferences;
    public final Object hostComponent;
    public final AppUsageInfo usageInfo;
    public final Object displaySettings;
    public final SummaryProvider summaryProvider;
    public final Object styleSettings;
    public final IconCache iconCache;

    /**
     * No argument is checked here, so a null passes straight into its field.
     */
    public SettingsBundle(SharedPreferences preferences, Object hostComponent, AppUsageInfo usageInfo, Object displaySettings,
            SummaryProvider summaryProvider, Object styleSettings, IconCache iconCache) {
        this.preferences = preferences;
        this.hostComponent = hostComponent;
        this.usageInfo = usageInfo;
        this.displaySettings = displaySettings;
        this.summaryProvider = summaryProvider;
        this.styleSettings = styleSettings;
        this.iconCache = iconCache;
    }
}
