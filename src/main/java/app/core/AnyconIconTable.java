/*
 * Two process-wide mutable maps; AnyconData turns each entry of iconIdByKey into one item.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

// Icon ids of items with their own bundled icon, and showcase icon sizes, by item key.
public final class AnyconIconTable {
    public static final Map<String, Integer> iconIdByKey = new HashMap<>();
    public static final Map<String, Integer> showcaseIconByKey = new HashMap<>();
}
