/*
 * Holds the per-activity collaborators for widget touch handling, all fixed at construction.
 */
package app.core;

import android.content.Context;

/** Per-activity widget touch state: resolves widget sizes through the widget host manager. */
public class TouchListener {
    public final Context context;
    public final ObserverFactory factory;
    public final SavedState scheduler;
    public final OnboardingState source;
    public final InsetsMarker observer;
    public final FavoritesState hostManager;
    public final WidgetHostManager animation;
    public final Tagged reporter;

    public TouchListener(ActivityContext context, ObserverFactory factory, SavedState scheduler, OnboardingState source,
            InsetsMarker observer, FavoritesState hostManager, Tagged reporter) {
        // The activity context is cast through Object, so it must also be a Context or
        // construction throws ClassCastException.
        this.context = (Context) (Object) context;
        this.factory = factory;
        this.scheduler = scheduler;
        this.source = source;
        this.observer = observer;
        this.hostManager = hostManager;
        // The same object is kept twice, once as FavoritesState and once cast to
        // WidgetHostManager, so it must be both or construction throws ClassCastException.
        this.animation = (WidgetHostManager) hostManager;
        this.reporter = reporter;
    }
}
