/*
 * Keeps setting values in a concurrent map keyed by name, so any thread can read them. read has a
 * suspend-style continuation parameter but always returns at once, without suspending.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory store of settings values shared by the main screens; changes are queued as actions
 * on its dispatcher.
 */
public final class SettingsStore implements SettingsSource, SettingsModel {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
    /** Where setting changes are queued; set by whoever drives the store. */
    public Object dispatcher;

    /** The stored value for key, or null when none was stored (suspend-style signature). */
    public final Object read(String key, kotlin.coroutines.Continuation continuation) {
        // A null key returns null right away, because ConcurrentHashMap rejects null keys in get.
        return key == null ? null : values.get(key);
    }
}
