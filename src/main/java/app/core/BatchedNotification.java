/*
 * Immutable holder that bundles seven already-built parts of one batched notification, set once in
 * the constructor and read through public final fields.
 */
package app.core;

public final class BatchedNotification {

    public final EditorScope notification;
    public final Marker7 title;
    public final InsetsMarker key;
    public final SenderInfo sender;
    public final MetricsConfig timestamp;
    public final BadgeStore expanded;
    public final ActionInfo action;

    /**
     * Stores each argument exactly as given with no checks, so any field may be null.
     */
    public BatchedNotification(EditorScope p, Marker7 titleHolder, InsetsMarker bitFields, SenderInfo sender, MetricsConfig timestamp, BadgeStore expanded, ActionInfo action) {
        this.notification = p;
        this.title = titleHolder;
        this.key = bitFields;
        this.sender = sender;
        this.timestamp = timestamp;
        this.expanded = expanded;
        this.action = action;
    }


}
