package app.core;

/** Cleans up stale icon data for the icon sync manager. */
public interface Cleaner {
}
