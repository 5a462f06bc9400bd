package app.core;

/**
 * The store of the purchase-offer and notification-channel state that screens and controllers are
 * handed through DI (bound as NotificationChannelManager). Callers reach its work by casting it to
 * NotificationChannelManager, so it declares no members of its own.
 */
public interface ClockStore {
}
