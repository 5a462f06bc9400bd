/*
 * owner always refers to this same instance, and each instance creates its own event bus.
 */
package app.core;

/** Insets marker whose owner keeps the observers told about inset and time changes. */
public final class InsetsMarkerImpl implements InsetsMarker {
    public final InsetsMarkerImpl owner = this;
    public final EventBus observers = new EventBus();
}
