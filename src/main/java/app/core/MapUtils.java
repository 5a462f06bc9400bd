/*
 * Static helper that turns a map into an unmodifiable snapshot that keeps its iteration order.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map helpers.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A read-only copy of the map, keeping its order; an empty map gives the shared empty map. */
    public static Map toImmutableMap(Map map) {
        // Copying into a LinkedHashMap detaches the result from later edits of map; a null map
        // throws on isEmpty.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
