/*
 * Groups two separate AppListStore instances, each created with the object and held in a final
 * field that is never reassigned.
 */
package app.core;

// The apps the user marked as distracting (usageStatsLauncher) and the other shown apps (fallbackValue).
public final class UsageAppLists implements Tagged {
    public final AppListStore usageStatsLauncher = new AppListStore();
    public final AppListStore fallbackValue = new AppListStore();
}
