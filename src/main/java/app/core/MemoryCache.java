package app.core;

/**
 * The memory manager's cache of objects kept in memory; it starts out empty.
 */
public final class MemoryCache {
}
