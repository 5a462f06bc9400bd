/*
 * Backed by ConcurrentHashMap, so threads can read and write it without outside locking; null keys
 * and null values are rejected.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of loaded items by key; clearing it makes the next lookup load afresh.
 */
public final class ItemCache {
    public final ConcurrentHashMap<Object, Object> items = new ConcurrentHashMap<>();
}
