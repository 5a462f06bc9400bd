package app.core;

/**
 * The store of the Pro entitlement state that screens and controllers are handed through DI;
 * implemented by the stores that keep the flag (BadgeStoreImpl, LayoutRepository). Listeners are
 * added through {@link AnalyticsEvents#addListener}.
 */
public interface BadgeStore {
}
