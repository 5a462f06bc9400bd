package app.core;

/** Receives notice of sync progress from the sync repository. */
public interface SyncListener {
}
