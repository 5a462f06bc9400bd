/*
 * Holds the eleven collaborators the home screen's pages work with, each passed in once and kept
 * in a final field. It adds no behaviour of its own, so pages reach the repositories, preferences,
 * icon cache and messenger through this one object.
 */
package app.core;

import android.content.SharedPreferences;

/** Controller of the home screen's pages, built by the container from the home screen's collaborators. */
public final class HomeScreenController {
    public final ScreenConfig screenConfig;
    public final Downloader downloader;
    public final Indexer indexer;
    public final AnalyticsTracker analytics;
    public final AppRepository appRepository;
    public final SharedPreferences preferences;
    public final Messenger messenger;
    public final AppsProvider appsProvider;
    public final LauncherModel launcherModel;
    public final IconCache iconCache;
    public final Tagged tagged;

    /**
     * Arguments are stored as given, in parameter order, with no null checks.
     */
    public HomeScreenController(ScreenConfig screenConfig, Downloader downloader, Indexer indexer, AnalyticsTracker analytics, AppRepository appRepository, SharedPreferences preferences, Messenger messenger, AppsProvider appsProvider, LauncherModel launcherModel, IconCache iconCache, Tagged tagged) {
        this.screenConfig = screenConfig;
        this.downloader = downloader;
        this.indexer = indexer;
        this.analytics = analytics;
        this.appRepository = appRepository;
        this.preferences = preferences;
        this.messenger = messenger;
        this.appsProvider = appsProvider;
        this.launcherModel = launcherModel;
        this.iconCache = iconCache;
        this.tagged = tagged;
    }
}
