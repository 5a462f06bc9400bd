/*
 * Carries ten collaborators as final fields, each set once in the constructor: time formatting, a
 * coroutine scope, badge and clock stores, an insets marker, an event source, a model, error
 * reporting, quick settings and an accessibility delegate. It does no work itself; consumers read
 * the fields directly.
 */
package app.core;

/** Settings of what the launcher shares and shows in quick settings. */
public final class ShareSettings {
    public final TimeFormatter timeFormatter;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final BadgeStore badgeStore;
    public final InsetsMarker marker;
    public final EventSource3 events;
    public final ModelType19 model;
    public final ErrorReporter errorReporter;
    public final QuickSettings quickSettings;
    public final ClockStore clockStore;
    public final AccessibilityDelegate2 accessibility;

    public ShareSettings(TimeFormatter timeFormatter, kotlinx.coroutines.CoroutineScope scope, BadgeStore badgeStore, InsetsMarker marker, EventSource3 events, ModelType19 model, ErrorReporter errorReporter, QuickSettings quickSettings, ClockStore clockStore, AccessibilityDelegate2 accessibility) {
        this.timeFormatter = timeFormatter;
        this.scope = scope;
        this.badgeStore = badgeStore;
        this.marker = marker;
        this.events = events;
        this.model = model;
        this.errorReporter = errorReporter;
        this.quickSettings = quickSettings;
        this.clockStore = clockStore;
        this.accessibility = accessibility;
    }
}
