package app.core;

/** Queue of pending sync work handed to the app component. */
public interface SyncQueue {
}
