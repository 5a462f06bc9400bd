/*
 * Static helpers that build insertion-ordered maps from pairs or from an existing map. No entries
 * yield the shared empty map. One entry yields a singleton map from copyOf and toMap, but a
 * LinkedHashMap from mapOf. capacityFor sizes each LinkedHashMap so the entries fit at the default
 * 0.75 load factor, and getOrThrow separates a key mapped to null from a missing key.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class Maps extends BaseUtils {
    public static Map mapOf(PointPair... pointPairArr) {
        if (pointPairArr.length > 0) {
            Map map = new LinkedHashMap(capacityFor(pointPairArr.length));
            for (PointPair pointPair : pointPairArr) {
                // A repeated key keeps its first position in the iteration order but takes the
                // later pair's value.
                map.put(pointPair.first, pointPair.second);
            }
            return map;
        }
        return EmptyMap.EMPTY;
    }

    /**
     * Example: 2 gives 3; 3 gives (int)(3 / 0.75 + 1) = 5; 12 gives 17. Negative input is returned
     * unchanged, and counts from 1073741824 upward are capped at Integer.MAX_VALUE.
     */
    public static int capacityFor(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map copyOf(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                return new LinkedHashMap(map);
            }
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return EmptyMap.EMPTY;
    }

    public static Map toMap(ArrayList arrayList) {
        EmptyMap emptyMap = EmptyMap.EMPTY;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                Map map = new LinkedHashMap(capacityFor(arrayList.size()));
                for (Object item : arrayList) {
                    PointPair pointPair = (PointPair) item;
                    map.put(pointPair.first, pointPair.second);
                }
                return map;
            }
            PointPair pointPair = (PointPair) arrayList.get(0);
            return Collections.singletonMap(pointPair.first, pointPair.second);
        }
        return emptyMap;
    }

    public static Object getOrThrow(Map map, Object obj) {
        // A DefaultMap answers with its default value without looking the key up.
        if (map instanceof DefaultMap) {
            return ((DefaultMap) map).getDefault();
        }
        Object obj2 = map.get(obj);
        // containsKey is checked only after a null result, so a key explicitly mapped to null
        // returns null instead of throwing.
        if (obj2 == null && !map.containsKey(obj)) {
            throw new NoSuchElementException("Key " + obj + " is missing in the map.");
        }
        return obj2;
    }
}
