package app.core;

// The app cache table.
public interface AppCacheTable {
}
