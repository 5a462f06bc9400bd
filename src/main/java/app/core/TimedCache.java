/*
 * Maps each cached key to a long array in insertion order, next to the settings fixed at
 * construction.
 */
package app.core;

import java.util.LinkedHashMap;

// Entries kept with the time they were stored, under the given settings.
public final class TimedCache {
    public final CacheSettings settings;
    public final LinkedHashMap<Object, long[]> storedAt = new LinkedHashMap<>();

    public TimedCache(CacheSettings settings) {
        this.settings = settings;
    }
}
