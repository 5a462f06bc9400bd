/*
 * Holds five collaborators fixed at construction and, on each create call, builds a new
 * TouchListener from the given token, this factory and those collaborators; the continuation
 * argument is not used.
 */
package app.core;

public final class ObserverFactory extends ActivityState  {

    public final InsetsMarker observer;
    public final FavoritesState handler;
    public final OnboardingState source;
    public final Tagged reporter;
    public final SavedState scheduler;

    public ObserverFactory(
            OnboardingState view,
            SavedState regulairty,
            InsetsMarker observer,
            FavoritesState rating,
            Tagged history
    ) {
        source = view;
        scheduler = regulairty;
        this.observer = observer;
        handler = rating;
        reporter = history;
    }

    @Override
    public final Object create(ActivityContext token, kotlin.coroutines.Continuation completion) {
        return new TouchListener(token, this, scheduler, source, observer, handler, reporter);
    }
}
