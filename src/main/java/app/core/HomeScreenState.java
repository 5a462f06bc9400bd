/*
 * Bundles the home screen's saved state, widget store, time formatter, scope holder, thumbnail
 * cache, layout store and accessibility delegate in final fields. The whole bundle can then be
 * handed out as one DelegateTarget.
 */
package app.core;

/** State of the home screen: saved state, widgets, layout and thumbnails. */
public final class HomeScreenState implements DelegateTarget {
    public final SavedState savedState;
    public final WidgetStore widgets;
    public final TimeFormatter timeFormatter;
    public final CoroutineScopeHolder scopeHolder;
    public final ThumbnailCache thumbnails;
    public final LayoutStore layout;
    public final AccessibilityDelegate2 accessibility;

    /**
     * Each argument is stored as given, without checks.
     */
    public HomeScreenState(SavedState savedState, WidgetStore widgets, TimeFormatter timeFormatter, CoroutineScopeHolder scopeHolder, ThumbnailCache thumbnails, LayoutStore layout, AccessibilityDelegate2 accessibility) {
        this.savedState = savedState;
        this.widgets = widgets;
        this.timeFormatter = timeFormatter;
        this.scopeHolder = scopeHolder;
        this.thumbnails = thumbnails;
        this.layout = layout;
        this.accessibility = accessibility;
    }
}
