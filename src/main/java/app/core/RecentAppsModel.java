/*
 * Carries the five collaborators behind the drawer's recent apps, the recents store among them, as
 * final fields; construction only stores them, and the model keeps no app list of its own.
 */
package app.core;

/** The recently used apps shown in the drawer, kept in the recents store. */
public final class RecentAppsModel {
    public final AppRepository appRepository;
    public final AppStore appStore;
    public final EventHandler eventHandler;
    public final AnalyticsTracker analytics;
    public final RecentsStore recents;

    public RecentAppsModel(AppRepository appRepository, AppStore appStore, EventHandler eventHandler, AnalyticsTracker analytics, RecentsStore recents) {
        this.appRepository = appRepository;
        this.appStore = appStore;
        this.eventHandler = eventHandler;
        this.analytics = analytics;
        this.recents = recents;
    }
}
