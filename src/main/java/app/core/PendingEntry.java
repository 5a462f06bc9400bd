/*
 * Pairs the kind with its settings; both are final, set at construction and not checked for null.
 */
package app.core;

/**
 * A notice kind that is due to be shown, with the provider that builds its card.
 */
public final class PendingEntry {
    public final NoticeKind kind;
    public final NotificationSettings settings;

    public PendingEntry(NoticeKind kind, NotificationSettings settings) {
        this.kind = kind;
        this.settings = settings;
    }
}
