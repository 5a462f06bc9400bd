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

    /** Resumable load step; returns the screen once bound. */
    public Object load(kotlin.coroutines.Continuation continuation) {
        loaded = component;
        return loaded;
    }
}
