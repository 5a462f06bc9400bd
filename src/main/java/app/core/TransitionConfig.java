/*
 * Immutable bundle of seven search-screen collaborators, each stored exactly as passed, so the
 * navigator can carry them as one value.
 */
package app.core;

/**
 * What the search screen is built from when the navigator switches to it: the editor scope and the
 * search toolbar's collaborators, held together so the navigator can hand them on at once.
 */
public final class TransitionConfig {
    public final EditorScope editorScope;
    public final Marker7 tracker;
    public final InsetsMarker insets;
    public final SearchDependencies options;
    public final MetricsConfig metrics;
    public final BadgeStore badgeStore;
    public final SearchDataSource flags;

    /**
     * Arguments arrive in field order, and none of them is checked, so a null is kept as given.
     */
    public TransitionConfig(EditorScope editorScope, Marker7 tracker, InsetsMarker insets, SearchDependencies options, MetricsConfig metrics, BadgeStore badgeStore, SearchDataSource flags) {
        this.editorScope = editorScope;
        this.tracker = tracker;
        this.insets = insets;
        this.options = options;
        this.metrics = metrics;
        this.badgeStore = badgeStore;
        this.flags = flags;
    }
}
