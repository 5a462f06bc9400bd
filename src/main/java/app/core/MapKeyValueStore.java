/*
 * Backs the store with a TreeMap ordered by String.CASE_INSENSITIVE_ORDER.
 */
package app.core;

import java.util.Map;
import java.util.TreeMap;

/**
 * KeyValueStore over a map whose keys ignore case, so "Rate" and "rate" are one entry.
 */
public class MapKeyValueStore implements KeyValueStore {
    private final Map<String, ConvertedValue> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void put(String name, ConvertedValue value) {
        // A name that differs only in case replaces the value but keeps the spelling of the key
        // stored first.
        values.put(name, value);
    }

    @Override
    public ConvertedValue get(String name) {
        // A null name throws NullPointerException from the comparator.
        return values.get(name);
    }
}
