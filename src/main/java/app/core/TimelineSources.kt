package app.core

import dralalio.launcher.savesystem.Database

/**
 * What the app usage timeline is built from: the launch records, the stored notifications and
 * activities, the installed apps, the user profiles and the apps excluded from the results.
 */
class TimelineSources(
    val itemRepository: IconPack,
    val notificationSettings: FeatureM,
    val statsDatabase: Database,
    val appSource: InstalledAppSource,
    val profiles: ErrorPolicy,
    val exclusions: ExclusionStore,
) {
    /** The entry of an app with its stats, or null when the app is no longer installed. */
    fun appUsage(appKey: ProfileQuery, stats: AppStats): AppTimeEntry? =
        if (appKey in appSource.appsByKey().values) AppTimeEntry(appKey, stats) else null
}
