package app.core;

/**
 * Sync state handed to the purchase sheets alongside the app tracker.
 */
public interface SyncStatus {
}
