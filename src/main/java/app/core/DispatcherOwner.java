/*
 * Holds the list of cache invalidators that are told to clear when memory runs low.
 */
package app.core;

/** Owner of the caches that are told to clear when memory runs low. */
public abstract class DispatcherOwner {
    public final ListenerList<CacheInvalidator> resultListener = new ListenerList<>();
}
