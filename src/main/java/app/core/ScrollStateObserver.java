/*
 * Routes a state change to the search bar controller, with the kind fixed per observer instance.
 */
package app.core;

/**
 * Observes the search (kind 0) or settings (kind 1) state for the search bar controller: a search
 * request shows or hides the bar, a settings change re-checks the scroll threshold.
 */
public final class ScrollStateObserver implements ObjectFunction {
    public final SearchBarScrollController controller;
    public final int kind;

    public ScrollStateObserver(SearchBarScrollController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Any kind other than 0 takes the threshold branch, and the value is ignored there.
        if (kind == 0) {
            // Null or false both mean not requested; the flag is set before animating so the
            // animation reads the new value.
            controller.setSearchRequested(Boolean.TRUE.equals(value));
            controller.animateVisibility();
        } else {
            controller.checkScrollThreshold();
        }
        return UnitResult.INSTANCE;
    }
}
