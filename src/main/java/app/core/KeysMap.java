/*
 * Holds crash-report keys in one HashMap and copies it under the object's lock; writers must lock
 * the same object for snapshot to see a whole map.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The custom keys attached to crash reports, by name.
 */
public final class KeysMap {
    public final HashMap keys = new HashMap();

    /** A copy of the keys that later changes do not affect. */
    public final synchronized Map snapshot() {
        return Collections.unmodifiableMap(new HashMap(this.keys));
    }
}
