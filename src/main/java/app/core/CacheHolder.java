package app.core;

// Marker interface with no members: owner of cached files.
public interface CacheHolder {
}
