package app.core;

/**
 * Marker for objects that listeners subscribe through (ListenerHub); it adds no members.
 */
public interface SubscriberRegistry {
}
