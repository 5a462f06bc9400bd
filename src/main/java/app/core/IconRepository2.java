/*
 * Plays one of two roles, fixed by the constructor. Bound to a launcher screen, it holds that
 * screen and an analytics tracker. Built by the container, it holds the icon cache, repositories,
 * database and other icon sources, and its screen stays null. load copies the screen into loaded
 * and returns it, so its answer depends on which constructor made the object.
 */
package app.core;

/** Settings-screen side of icon badges: the screen it belongs to and where its events are logged. */
public final class IconRepository2 {
    public final Object component;
    public final Object analytics;
    public Object loaded;

    public IconRepository2(LauncherScreen component, AnalyticsTracker analytics) {
        this.component = component;
        this.analytics = analytics;
    }

    /** The container's icon repository side: the icon data sources it reads from (component stays null). */
    public Object iconCache, appRepository, database, appsProvider, context, emptyMarker, marker, appStore;

    public IconRepository2(IconCache2 iconCache, AppRepository appRepository, AnalyticsTracker analytics, dralalio.launcher.savesystem.Database database,
            AppsProvider appsProvider, android.content.Context context, EmptyMarker emptyMarker, Marker2 marker, AppStore appStore) {
        // Delegating sets analytics and leaves component null, so load on an instance built here
        // returns null.
        this(null, analytics);
        this.iconCache = iconCache; this.appRepository = appRepository; this.database = database; this.appsProvider = appsProvider;
        this.context = context; this.emptyMarker = emptyMarker; this.marker = marker; this.appStore = appStore;
    }

    /** Resumable load step; returns the screen once bound. */
    public Object load(kotlin.coroutines.Continuation continuation) {
        loaded = component;
        return loaded;
    }
}
