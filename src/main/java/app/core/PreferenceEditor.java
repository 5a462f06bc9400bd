/*
 * Thin wrapper over a map in which setting null removes the key. The no-argument constructor uses
 * a LinkedHashMap, so entries keep their insertion order.
 */
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Editable set of stored preferences, handed to an edit block: each key maps to its value, and
 * setting a null value removes the key.
 */
public final class PreferenceEditor {
    private final Map<Object, Object> values;

    public PreferenceEditor() {
        this(new LinkedHashMap<>());
    }

    public PreferenceEditor(Map<Object, Object> values) {
        // The map passed in is used directly, so changes show up in the caller's map, and the
        // caller's changes show up here.
        this.values = values;
    }

    public final void set(Object key, Object value) {
        if (value == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, value);
        }
    }

    public final Object get(Object key) {
        return this.values.get(key);
    }

    public final Object remove(Object key) {
        return this.values.remove(key);
    }

    public final boolean contains(Object key) {
        return this.values.containsKey(key);
    }

    /** A read-only view of all entries. */
    public final Map<Object, Object> asMap() {
        // The view is live: later sets appear in it, but it cannot be written through.
        return Collections.unmodifiableMap(this.values);
    }
}
