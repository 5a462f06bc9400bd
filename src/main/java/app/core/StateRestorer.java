/*
 * Holds the saved state and the badge store it consults; both are fixed at construction, and no
 * restore logic runs here.
 */
package app.core;

/** Restores saved launcher state, gated by the badge store's settings. */
public final class StateRestorer {
    public final SavedState savedState;
    public final BadgeStore badgeStore;

    public StateRestorer(SavedState savedState, BadgeStore badgeStore) {
        this.savedState = savedState;
        this.badgeStore = badgeStore;
    }
}
