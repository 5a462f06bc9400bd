/*
 * The public map keeps insertion order, but get is abstract, so each subclass decides whether its
 * lookups read that map.
 */
package app.core;

import java.util.LinkedHashMap;

/**
 * Extra values handed to a factory when it creates an object, each stored under its key.
 */
public abstract class ExtrasBase {
    public final LinkedHashMap map = new LinkedHashMap();

    /** The value stored under the key, or null when there is none. */
    public abstract Object get(ExtrasKey extrasKey);
}
