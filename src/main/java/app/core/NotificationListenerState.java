/*
 * Holder of a single immutable int kind, set by the constructor.
 */
package app.core;

/** State object of the notification listener, one instance per kind. */
public final class NotificationListenerState {
    public final int kind;

    public NotificationListenerState(int kind) {
        this.kind = kind;
    }
}
