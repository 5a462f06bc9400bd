/*
 * Callbacks the screen stack receives about its screens; the boolean from onSearchQuery tells the
 * stack whether a screen took the typed text.
 */
package app.core;

/**
 * What the screen stack is told about its screens: a finished transition, a search query typed
 * and the launcher resumed.
 */
public interface ScreenCallbacks {
    void onTransitionFinished(TransitionEvent transitionEvent);

    /** Returns whether the query was handled. */
    boolean onSearchQuery(SearchQuery searchQuery, CharSequence text);

    void onResumed();
}
