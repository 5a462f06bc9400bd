/*
 * Holds two raw, insertion-ordered LinkedHashMaps, each starting empty per instance.
 */
package app.core;

import java.util.LinkedHashMap;

public final class KeyedMaps {
    public final LinkedHashMap primaryMap = new LinkedHashMap();
    public final LinkedHashMap secondaryMap = new LinkedHashMap();
}
