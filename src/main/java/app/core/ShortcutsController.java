package app.core;

/** Controls the launcher's shortcut list. */
public final class ShortcutsController {
    public final SavedState savedState;
    public final BadgeStore badgeStore;
    public final TimeFormatter timeFormatter;
    public final ShareSettings shareSettings;

    public ShortcutsController(SavedState savedState, BadgeStore badgeStore, TimeFormatter timeFormatter, ShareSettings shareSettings) {
        this.savedState = savedState;
        this.badgeStore = badgeStore;
        this.timeFormatter = timeFormatter;
        this.shareSettings = shareSettings;
    }
}
