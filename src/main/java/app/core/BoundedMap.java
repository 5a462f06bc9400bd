/*
 * Keeps values in an access-ordered LinkedHashMap capped at maxSize, with one shared 32-entry
 * instance for static lookups. It also turns a throwable's stack trace into text.
 */
package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps only its most recently used entries; a shared one serves static lookups. */
public final class BoundedMap {
    private static final BoundedMap SHARED = new BoundedMap(32);
    private final LinkedHashMap<Object, Object> map;

    public BoundedMap(int maxSize) {
        // Access order (true) moves each read entry to the end. removeEldestEntry drops the least
        // recently used entry whenever an insertion leaves more than maxSize entries.
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    /**
     * The method is synchronized because a get on an access-ordered map reorders it.
     */
    public synchronized Object getValue(Object key) {
        return map.get(key);
    }

    /** The shared map's value for the key, or null. */
    public static Object get(Object key) {
        return SHARED.getValue(key);
    }

    /** The error's stack trace as text; the other arguments are defaults and are not used. */
    public static StringBuilder formatTrace(Throwable error, Object unused, int mask) {
        StringWriter out = new StringWriter();
        // The whole trace, including its causes, is printed into the writer.
        error.printStackTrace(new PrintWriter(out));
        return new StringBuilder(out.toString());
    }
}
