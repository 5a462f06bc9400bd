/*
 * Shared state that the key and value views read directly, so a change they make to map shows up
 * in every view at once.
 */
package app.core;

import java.util.Map;

/**
 * Base of the multimaps that keep each key's values in one collection of a backing map, with the
 * count of all values over all keys in totalSize.
 */
public abstract class WrappedMultimap {
    public final Map map;
    public int totalSize;

    protected WrappedMultimap(Map map) {
        this.map = map;
    }
}
